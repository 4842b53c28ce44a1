/*
 * Provides ApprovalQuerysResultPresenter instances to Dagger; both get and newInstance return a
 * new presenter from its no-argument constructor on every call.
 */
package com.vellevex.project.presenter;

import dagger.internal.Factory;

public final class ApprovalQuerysResultPresenter_Factory implements Factory<ApprovalQuerysResultPresenter> {
  @Override
  public ApprovalQuerysResultPresenter get() {
    return newInstance();
  }

  public static ApprovalQuerysResultPresenter newInstance() {
    return new ApprovalQuerysResultPresenter();
  }
}
