/*
 * Provides CertificateDetailPresenter for injection; get() delegates to newInstance(), returning a
 * separate presenter on every call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class CertificateDetailPresenter_Factory implements Factory<CertificateDetailPresenter> {
  @Override
  public CertificateDetailPresenter get() {
    return newInstance();
  }

  public static CertificateDetailPresenter newInstance() {
    return new CertificateDetailPresenter();
  }
}
