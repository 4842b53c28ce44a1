/*
 * Dagger factory for StrategyContract.Model. get() builds a new StrategyModule and a new
 * StrategyMod on every call and hands them to provideService, so each call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.StrategyContract;
import com.vellevex.project.mvp.model.StrategyMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StrategyModule_ProvideServiceFactory implements Factory<StrategyContract.Model> {
  @Override
  public StrategyContract.Model get() {
    return provideService(new StrategyModule(), new StrategyMod());
  }

  public static StrategyContract.Model provideService(StrategyModule instance, StrategyMod model) {
    // If provideStrategyModel returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideStrategyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
