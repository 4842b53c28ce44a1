/*
 * Supplies the About screen's model to Dagger. Each get call builds a new AboutModule and a new
 * AboutMod and sends them through provideAboutService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.AboutMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideServiceFactory implements Factory<AboutContract.Model> {
  @Override
  public AboutContract.Model get() {
    return provideAboutService(new AboutModule(), new AboutMod());
  }

  public static AboutContract.Model provideAboutService(AboutModule instance,
      AboutMod service) {
    // The module call's result is discarded. The AboutMod passed in is null-checked only after the
    // module has seen it, and that same object is returned.
    instance.provideAboutModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
