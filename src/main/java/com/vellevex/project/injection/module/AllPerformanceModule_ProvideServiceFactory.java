/*
 * Builds AllPerformanceContract.Model instances by hand. get() creates the module and the model,
 * then hands both to the static method, which runs the module's provider and null-checks what it
 * returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AllPerformanceContract;
import com.vellevex.project.mvp.model.AllPerformanceMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllPerformanceModule_ProvideServiceFactory implements Factory<AllPerformanceContract.Model> {
  @Override
  public AllPerformanceContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideAllPerformanceService(new AllPerformanceModule(), new AllPerformanceMod());
  }

  public static AllPerformanceContract.Model provideAllPerformanceService(AllPerformanceModule instance, AllPerformanceMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideAllPerformanceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
