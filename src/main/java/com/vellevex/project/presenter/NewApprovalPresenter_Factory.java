/*
 * Provides NewApprovalPresenter instances to Dagger; get delegates to newInstance, which builds a
 * fresh presenter with its no-argument constructor.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class NewApprovalPresenter_Factory implements Factory<NewApprovalPresenter> {
  @Override
  public NewApprovalPresenter get() {
    return newInstance();
  }

  public static NewApprovalPresenter newInstance() {
    return new NewApprovalPresenter();
  }
}
