/*
 * Creates RCDetailPresenter objects with the no-argument constructor, and both get() and
 * newRCDetailPresenter return a new instance on every call.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp;

import dagger.internal.Factory;

public final class RCDetailPresenter_Factory implements Factory<RCDetailPresenter> {
  @Override
  public RCDetailPresenter get() {
    return new RCDetailPresenter();
  }

  public static RCDetailPresenter newRCDetailPresenter() {
    return new RCDetailPresenter();
  }
}
