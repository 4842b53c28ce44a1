/*
 * Dagger factory for TrainContract.Model. get() creates a new TrainModule and a new TrainMod on
 * every call and passes them to provideService, so each call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.TrainContract;
import com.vellevex.project.mvp.model.TrainMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrainModule_ProvideServiceFactory implements Factory<TrainContract.Model> {
  @Override
  public TrainContract.Model get() {
    return provideService(new TrainModule(), new TrainMod());
  }

  public static TrainContract.Model provideService(TrainModule instance, TrainMod model) {
    // If provideTrainModel returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideTrainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
