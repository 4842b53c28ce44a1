/*
 * Dagger factory for TrainCourseSearchContract.Model. Each get() call constructs a new
 * TrainCourseSearchModule and a new TrainCourseSearchMod and hands both to proxyProvideService, so
 * every call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.TrainCourseSearchContract;
import com.vellevex.project.mvp.model.TrainCourseSearchMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainCourseSearchModule_ProvideServiceFactory implements Factory<TrainCourseSearchContract.Model> {
  @Override
  public TrainCourseSearchContract.Model get() {
    return proxyProvideService(new TrainCourseSearchModule(), new TrainCourseSearchMod());
  }

  public static TrainCourseSearchContract.Model proxyProvideService(TrainCourseSearchModule instance, TrainCourseSearchMod model) {
    // If provideTrainCourseSearchModel returns null, checkNotNull throws a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideTrainCourseSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
