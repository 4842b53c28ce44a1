/*
 * Creates AdminLicensePresenter for injection; get() and the static create() both return a new,
 * argument-free instance per call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AdminLicensePresenter_Factory implements Factory<AdminLicensePresenter> {
  @Override
  public AdminLicensePresenter get() {
    return create();
  }

  public static AdminLicensePresenter create() {
    return new AdminLicensePresenter();
  }
}
