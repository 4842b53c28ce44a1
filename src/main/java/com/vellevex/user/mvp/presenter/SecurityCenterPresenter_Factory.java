/*
 * Each call of get or the static create method constructs a new SecurityCenterPresenter with no
 * arguments, sharing none.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class SecurityCenterPresenter_Factory implements Factory<SecurityCenterPresenter> {
  @Override
  public SecurityCenterPresenter get() {
    return createSecurityCenterPresenter();
  }

  public static SecurityCenterPresenter createSecurityCenterPresenter() {
    return new SecurityCenterPresenter();
  }
}
