/*
 * Supplies the launch screen's model to Dagger. Each get call builds a new LaunchModule and a new
 * LaunchModel and sends them through provideLaunchService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.LaunchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchModule_ProvideLaunchServiceFactory implements Factory<LaunchContract.Model> {
  @Override
  public LaunchContract.Model get() {
    return provideLaunchService(new LaunchModule(), new LaunchModel());
  }

  public static LaunchContract.Model provideLaunchService(LaunchModule instance,
      LaunchModel service) {
    // The module call's result is discarded. The LaunchModel passed in is null-checked only after
    // the module has seen it, and that same object is returned.
    instance.provideLaunchModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
