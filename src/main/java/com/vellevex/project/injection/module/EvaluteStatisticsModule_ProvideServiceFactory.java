/*
 * Creates an EvaluteStatisticsContract.Model. get() builds the module and an EvaluteStatisticsMod,
 * and the static method invokes the provider and checks for null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.EvaluteStatisticsContract;
import com.vellevex.project.mvp.model.EvaluteStatisticsMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluteStatisticsModule_ProvideServiceFactory implements Factory<EvaluteStatisticsContract.Model> {
  /**
   * Nothing is cached, so each call returns a new EvaluteStatisticsMod.
   */
  @Override
  public EvaluteStatisticsContract.Model get() {
    return provideEvaluteStatisticsModel(new EvaluteStatisticsModule(), new EvaluteStatisticsMod());
  }

  /**
   * The provider returns its argument; a null result throws NullPointerException here.
   */
  public static EvaluteStatisticsContract.Model provideEvaluteStatisticsModel(EvaluteStatisticsModule instance, EvaluteStatisticsMod model) {
    return Preconditions.checkNotNull(
        instance.provideEvaluteStatisticsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
