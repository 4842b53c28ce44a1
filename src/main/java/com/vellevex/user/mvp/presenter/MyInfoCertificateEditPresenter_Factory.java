/*
 * Each call of get or the static create method constructs a new MyInfoCertificateEditPresenter
 * with no arguments, so no instance is shared.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class MyInfoCertificateEditPresenter_Factory implements Factory<MyInfoCertificateEditPresenter> {
  @Override
  public MyInfoCertificateEditPresenter get() {
    return createMyInfoCertificateEditPresenter();
  }

  public static MyInfoCertificateEditPresenter createMyInfoCertificateEditPresenter() {
    return new MyInfoCertificateEditPresenter();
  }
}
