/*
 * Provides ApprovalQuerysPresenter instances to Dagger; get delegates to newInstance, which builds
 * a fresh presenter with its no-argument constructor.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ApprovalQuerysPresenter_Factory implements Factory<ApprovalQuerysPresenter> {
  @Override
  public ApprovalQuerysPresenter get() {
    return newInstance();
  }

  public static ApprovalQuerysPresenter newInstance() {
    return new ApprovalQuerysPresenter();
  }
}
