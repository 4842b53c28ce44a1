/*
 * Dagger factory for SupervisorManageContract.Model. Each get() call creates a new
 * SupervisoManageModule and a new SupervisoManageMod and passes both to provideService, so every
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.SupervisorManageContract;
import com.vellevex.project.mvp.model.SupervisoManageMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisoManageModule_ProvideServiceFactory implements Factory<SupervisorManageContract.Model> {
  @Override
  public SupervisorManageContract.Model get() {
    return provideService(new SupervisoManageModule(), new SupervisoManageMod());
  }

  public static SupervisorManageContract.Model provideService(SupervisoManageModule instance, SupervisoManageMod model) {
    // If provideSupervisorManageModel returns null, checkNotNull throws a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideSupervisorManageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
