/*
 * Builds AdminLicenseDetailPresenter for injection; get() delegates to create(), which makes a new
 * presenter each call with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AdminLicenseDetailPresenter_Factory implements Factory<AdminLicenseDetailPresenter> {
  @Override
  public AdminLicenseDetailPresenter get() {
    return create();
  }

  public static AdminLicenseDetailPresenter create() {
    return new AdminLicenseDetailPresenter();
  }
}
