/*
 * Supplies PayrollPresenter for injection; get() goes through newInstance(), which returns a new
 * presenter each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class PayrollPresenter_Factory implements Factory<PayrollPresenter> {
  @Override
  public PayrollPresenter get() {
    return newInstance();
  }

  public static PayrollPresenter newInstance() {
    return new PayrollPresenter();
  }
}
