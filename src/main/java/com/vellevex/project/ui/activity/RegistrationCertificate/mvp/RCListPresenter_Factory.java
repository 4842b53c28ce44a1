/*
 * Creates RCListPresenter objects with the no-argument constructor, and get() and
 * newRCListPresenter each return a new instance on every call.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp;

import dagger.internal.Factory;

public final class RCListPresenter_Factory implements Factory<RCListPresenter> {
  @Override
  public RCListPresenter get() {
    return new RCListPresenter();
  }

  public static RCListPresenter newRCListPresenter() {
    return new RCListPresenter();
  }
}
