/*
 * get and the static create method each construct a new LoginSMSPresenter with no arguments on
 * every call.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class LoginSMSPresenter_Factory implements Factory<LoginSMSPresenter> {
  @Override
  public LoginSMSPresenter get() {
    return createLoginSMSPresenter();
  }

  public static LoginSMSPresenter createLoginSMSPresenter() {
    return new LoginSMSPresenter();
  }
}
