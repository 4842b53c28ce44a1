/*
 * Dagger factory for SelectDealPeopleContract.Model. Each get() call creates a new
 * SelectDealPeopleModule and a new SelectDealPeopleMod and passes them to provideService, so every
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.SelectDealPeopleContract;
import com.vellevex.project.mvp.model.SelectDealPeopleMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectDealPeopleModule_ProvideServiceFactory implements Factory<SelectDealPeopleContract.Model> {
  @Override
  public SelectDealPeopleContract.Model get() {
    return provideService(new SelectDealPeopleModule(), new SelectDealPeopleMod());
  }

  public static SelectDealPeopleContract.Model provideService(SelectDealPeopleModule instance, SelectDealPeopleMod model) {
    // If provideSelectDealPeopleModel returns null, checkNotNull throws a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideSelectDealPeopleModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
