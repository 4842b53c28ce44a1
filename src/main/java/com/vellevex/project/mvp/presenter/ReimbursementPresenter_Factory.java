/*
 * Builds ReimbursementPresenter for injection; get() calls newInstance(), which returns a new
 * presenter each time with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ReimbursementPresenter_Factory implements Factory<ReimbursementPresenter> {
  @Override
  public ReimbursementPresenter get() {
    return newInstance();
  }

  public static ReimbursementPresenter newInstance() {
    return new ReimbursementPresenter();
  }
}
