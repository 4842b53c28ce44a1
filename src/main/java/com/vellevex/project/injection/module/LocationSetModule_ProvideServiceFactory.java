/*
 * Builds LocationSetContract.Model instances without caching. get allocates a new
 * LocationSetModule and LocationSetMod per call, so every request yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.LocationSetContract;
import com.vellevex.project.mvp.model.LocationSetMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSetModule_ProvideServiceFactory implements Factory<LocationSetContract.Model> {
  @Override
  public LocationSetContract.Model get() {
    return provideLocationSetModel(new LocationSetModule(), new LocationSetMod());
  }

  /**
   * Fails with NullPointerException, carrying the message below, if the provider returns null.
   */
  public static LocationSetContract.Model provideLocationSetModel(LocationSetModule instance, LocationSetMod model) {
    return Preconditions.checkNotNull(
        instance.provideLocationSetModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
