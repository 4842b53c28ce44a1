/*
 * Dagger factory for RosterEditContract.Model. Every get() call creates a new RosterEditModule and
 * a new RosterEditMod and passes them to provideService, so each call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.RosterEditContract;
import com.vellevex.project.mvp.model.RosterEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RosterEditModule_ProvideServiceFactory implements Factory<RosterEditContract.Model> {
  @Override
  public RosterEditContract.Model get() {
    return provideService(new RosterEditModule(), new RosterEditMod());
  }

  public static RosterEditContract.Model provideService(RosterEditModule instance, RosterEditMod model) {
    // If provideRosterEditModel returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideRosterEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
