/*
 * Builds AllKPIContract.Model instances by hand. get() creates the module and the model, then the
 * static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AllKPIContract;
import com.vellevex.project.mvp.model.AllKPIMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllKPIModule_ProvideServiceFactory implements Factory<AllKPIContract.Model> {
  @Override
  public AllKPIContract.Model get() {
    // A fresh module and model are made on every call, so nothing is cached.
    return provideAllKPIService(new AllKPIModule(), new AllKPIMod());
  }

  public static AllKPIContract.Model provideAllKPIService(AllKPIModule instance, AllKPIMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model.
    return Preconditions.checkNotNull(
        instance.provideAllKPIModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
