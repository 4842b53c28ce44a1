/*
 * Provides NewEmployeePresenter for injection; get() calls newInstance(), so each request receives
 * a distinct, argument-free presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class NewEmployeePresenter_Factory implements Factory<NewEmployeePresenter> {
  @Override
  public NewEmployeePresenter get() {
    return newInstance();
  }

  public static NewEmployeePresenter newInstance() {
    return new NewEmployeePresenter();
  }
}
