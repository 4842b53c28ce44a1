/*
 * Dagger factory for TrainCourseDetailContract.Model. Every get() call creates a new
 * TrainCourseDetailModule and a new TrainCourseDetailMod and passes them to proxyProvideService,
 * so each call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.TrainCourseDetailContract;
import com.vellevex.project.mvp.model.TrainCourseDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainCourseDetailModule_ProvideServiceFactory implements Factory<TrainCourseDetailContract.Model> {
  @Override
  public TrainCourseDetailContract.Model get() {
    return proxyProvideService(new TrainCourseDetailModule(), new TrainCourseDetailMod());
  }

  public static TrainCourseDetailContract.Model proxyProvideService(TrainCourseDetailModule instance, TrainCourseDetailMod model) {
    // If provideTrainCourseDetailModel returns null, checkNotNull throws a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideTrainCourseDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
