/*
 * Supplies AdminLicenseEditPresenter for injection, with get() routing through create() so every
 * request yields a separate instance.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class AdminLicenseEditPresenter_Factory implements Factory<AdminLicenseEditPresenter> {
  @Override
  public AdminLicenseEditPresenter get() {
    return create();
  }

  public static AdminLicenseEditPresenter create() {
    return new AdminLicenseEditPresenter();
  }
}
