/*
 * Dagger factory for RosterChoiceContract.Model. Each get() call builds a new RosterChoiceModule
 * and a new RosterChoiceMod and delegates to provideService, so callers never share a model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.RosterChoiceContract;
import com.vellevex.project.mvp.model.RosterChoiceMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RosterChoiceModule_ProvideServiceFactory implements Factory<RosterChoiceContract.Model> {
  @Override
  public RosterChoiceContract.Model get() {
    return provideService(new RosterChoiceModule(), new RosterChoiceMod());
  }

  public static RosterChoiceContract.Model provideService(RosterChoiceModule instance, RosterChoiceMod model) {
    // If provideRosterChoiceModel returns null, checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideRosterChoiceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
