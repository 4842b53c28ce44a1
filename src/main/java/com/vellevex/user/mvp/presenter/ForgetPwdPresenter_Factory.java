/*
 * get and the static create method each construct a new ForgetPwdPresenter with no arguments on
 * every call.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  @Override
  public ForgetPwdPresenter get() {
    return createForgetPwdPresenter();
  }

  public static ForgetPwdPresenter createForgetPwdPresenter() {
    return new ForgetPwdPresenter();
  }
}
