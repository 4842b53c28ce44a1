/*
 * Dagger factory for TrainStatisticsPersonalContract.Model. On every call, get() creates a new
 * TrainStatisticsPersonalModule and a new TrainStatisticsPersonalMod and hands both to
 * proxyProvideService, so each call yields a separate model and no instance is shared between
 * callers.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.TrainStatisticsPersonalContract;
import com.vellevex.project.mvp.model.TrainStatisticsPersonalMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainStatisticsPersonalModule_ProvideServiceFactory implements Factory<TrainStatisticsPersonalContract.Model> {
  @Override
  public TrainStatisticsPersonalContract.Model get() {
    return proxyProvideService(new TrainStatisticsPersonalModule(), new TrainStatisticsPersonalMod());
  }

  public static TrainStatisticsPersonalContract.Model proxyProvideService(TrainStatisticsPersonalModule instance, TrainStatisticsPersonalMod model) {
    // If provideTrainStatisticsPersonalModel returns null, checkNotNull throws a
    // NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideTrainStatisticsPersonalModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
