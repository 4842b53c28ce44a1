/*
 * Produces PerformanceContract.Model on demand. get builds a fresh PerformanceModule and
 * PerformanceMod each time and routes them through provideService.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PerformanceContract;
import com.vellevex.project.mvp.model.PerformanceMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvideServiceFactory implements Factory<PerformanceContract.Model> {
  @Override
  public PerformanceContract.Model get() {
    return provideService(new PerformanceModule(), new PerformanceMod());
  }

  /**
   * Runs the module's provider and rejects a null result with a NullPointerException carrying the
   * message below.
   */
  public static PerformanceContract.Model provideService(PerformanceModule instance, PerformanceMod model) {
    return Preconditions.checkNotNull(
        instance.providePerformanceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
