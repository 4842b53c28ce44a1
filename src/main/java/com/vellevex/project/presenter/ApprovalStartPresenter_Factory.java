/*
 * Provides ApprovalStartPresenter instances to Dagger; get delegates to newInstance, which calls
 * the no-argument constructor each time.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ApprovalStartPresenter_Factory implements Factory<ApprovalStartPresenter> {
  @Override
  public ApprovalStartPresenter get() {
    return newInstance();
  }

  public static ApprovalStartPresenter newInstance() {
    return new ApprovalStartPresenter();
  }
}
