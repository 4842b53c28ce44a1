/*
 * Builds LocationSetPresenter for injection; get() goes through newInstance(), constructing a
 * separate presenter per request with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class LocationSetPresenter_Factory implements Factory<LocationSetPresenter> {
  @Override
  public LocationSetPresenter get() {
    return newInstance();
  }

  public static LocationSetPresenter newInstance() {
    return new LocationSetPresenter();
  }
}
