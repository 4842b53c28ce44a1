/*
 * Supplies the home page's model to Dagger. Each get call builds a new HomePageModule and a new
 * HomePageMod and sends them through provideHomePageService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.HomePageMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePageModule_ProvideServiceFactory implements Factory<HomePageContract.Model> {
  @Override
  public HomePageContract.Model get() {
    return provideHomePageService(new HomePageModule(), new HomePageMod());
  }

  public static HomePageContract.Model provideHomePageService(HomePageModule instance,
      HomePageMod service) {
    // The module call's result is discarded. The HomePageMod passed in is null-checked only after
    // the module has seen it, and that same object is returned.
    instance.provideHomePageModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
