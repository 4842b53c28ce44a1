/*
 * Each call of get or the static create method constructs a new MyInfoCertificatePresenter with no
 * arguments, so none is shared.
 */
package com.vellevex.user.mvp.presenter;

import dagger.internal.Factory;

public final class MyInfoCertificatePresenter_Factory implements Factory<MyInfoCertificatePresenter> {
  @Override
  public MyInfoCertificatePresenter get() {
    return createMyInfoCertificatePresenter();
  }

  public static MyInfoCertificatePresenter createMyInfoCertificatePresenter() {
    return new MyInfoCertificatePresenter();
  }
}
