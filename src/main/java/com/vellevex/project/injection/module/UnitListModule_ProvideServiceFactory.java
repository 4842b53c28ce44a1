/*
 * Supplies the unit-list model for injection; every get() pairs a fresh module with a fresh
 * UnitListMod, so calls share no instance.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.UnitListContract;
import com.vellevex.project.mvp.model.UnitListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitListModule_ProvideServiceFactory implements Factory<UnitListContract.Model> {
  @Override
  public UnitListContract.Model get() {
    return proxyProvideService(new UnitListModule(), new UnitListMod());
  }

  public static UnitListContract.Model proxyProvideService(UnitListModule instance, UnitListMod model) {
    // Throws NullPointerException with this message when the provider method returns null.
    return Preconditions.checkNotNull(
        instance.provideUnitListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
