/*
 * Supplies the visiting-service model to Dagger. The component above uses only the static
 * provideVisitingService with its own module, while get builds a new module and model on each
 * call.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.VisitingServiceMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitingServiceModule_ProvideServiceFactory implements Factory<VisitingServiceContract.Model> {
  @Override
  public VisitingServiceContract.Model get() {
    return provideVisitingService(new VisitingServiceModule(), new VisitingServiceMod());
  }

  public static VisitingServiceContract.Model provideVisitingService(VisitingServiceModule instance,
          VisitingServiceMod service) {
    // The module call's result is discarded. The VisitingServiceMod passed in is null-checked only
    // after the module has seen it, and that same object is returned.
    instance.provideVisitingServiceModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
