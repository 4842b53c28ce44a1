/*
 * get and the static create method each construct a new LoginPresenter with no arguments per call.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return createLoginPresenter();
  }

  public static LoginPresenter createLoginPresenter() {
    return new LoginPresenter();
  }
}
