/*
 * Provides ApprovalListPresenter instances to Dagger; get delegates to newInstance, which calls
 * the no-argument constructor each time.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ApprovalListPresenter_Factory implements Factory<ApprovalListPresenter> {
  @Override
  public ApprovalListPresenter get() {
    return newInstance();
  }

  public static ApprovalListPresenter newInstance() {
    return new ApprovalListPresenter();
  }
}
