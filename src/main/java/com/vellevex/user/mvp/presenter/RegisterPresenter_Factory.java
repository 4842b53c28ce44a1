/*
 * get and the static create method each construct a new RegisterPresenter with no arguments on
 * every call.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  @Override
  public RegisterPresenter get() {
    return createRegisterPresenter();
  }

  public static RegisterPresenter createRegisterPresenter() {
    return new RegisterPresenter();
  }
}
