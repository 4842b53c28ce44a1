/*
 * Builds PartnerListContract.Model instances. get constructs a fresh module and PartnerListMod
 * each time, so every caller receives a distinct model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.PartnerListContract;
import com.vellevex.project.mvp.model.PartnerListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerListModule_ProvideServiceFactory implements Factory<PartnerListContract.Model> {
  @Override
  public PartnerListContract.Model get() {
    return provideService(new PartnerListModule(), new PartnerListMod());
  }

  /**
   * Returns the provider's value after a null check that throws NullPointerException with the
   * message below.
   */
  public static PartnerListContract.Model provideService(PartnerListModule instance, PartnerListMod model) {
    return Preconditions.checkNotNull(
        instance.providePartnerListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
