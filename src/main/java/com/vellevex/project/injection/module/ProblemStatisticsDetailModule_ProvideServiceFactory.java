/*
 * Produces ProblemStatisticsDetailContract.Model without caching. get constructs a fresh module
 * and ProblemStatisticsDetailMod each time, so successive calls return different model objects and
 * keep no state between them.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract;
import com.vellevex.project.mvp.model.ProblemStatisticsDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemStatisticsDetailModule_ProvideServiceFactory implements Factory<ProblemStatisticsDetailContract.Model> {
  @Override
  public ProblemStatisticsDetailContract.Model get() {
    return provideService(new ProblemStatisticsDetailModule(), new ProblemStatisticsDetailMod());
  }

  /**
   * Usable with caller-supplied module and model. Returns the provider's value, or throws
   * NullPointerException with the message below when it is null.
   */
  public static ProblemStatisticsDetailContract.Model provideService(ProblemStatisticsDetailModule instance, ProblemStatisticsDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideProblemStatisticsDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
