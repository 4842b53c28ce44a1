/*
 * Dagger factory for TrainCourseListContract.Model, the same type
 * TrainCourseListModule_ProvideServiceFactory supplies, built here from
 * TrainStatisticsCourseModule. Each get() call creates a new module and a new TrainCourseListMod
 * and passes them to proxyProvideService.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.TrainCourseListContract;
import com.vellevex.project.mvp.model.TrainCourseListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainStatisticsCourseModule_ProvideServiceFactory implements Factory<TrainCourseListContract.Model> {
  @Override
  public TrainCourseListContract.Model get() {
    return proxyProvideService(new TrainStatisticsCourseModule(), new TrainCourseListMod());
  }

  public static TrainCourseListContract.Model proxyProvideService(TrainStatisticsCourseModule instance, TrainCourseListMod model) {
    // If provideTrainStatisticsCourseModel returns null, checkNotNull throws a
    // NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideTrainStatisticsCourseModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
