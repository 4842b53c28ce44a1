/*
 * Creates ApprovalPresenter for injection; get() and create() return a new instance each time,
 * taking no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ApprovalPresenter_Factory implements Factory<ApprovalPresenter> {
  @Override
  public ApprovalPresenter get() {
    return create();
  }

  public static ApprovalPresenter create() {
    return new ApprovalPresenter();
  }
}
