/*
 * Supplies NewPartnerContract.Model. get allocates a fresh NewPartnerModule and NewPartnerMod on
 * every call and delegates to the static helper, so no instance is reused.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.NewPartnerContract;
import com.vellevex.project.mvp.model.NewPartnerMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPartnerModule_ProvideServiceFactory implements Factory<NewPartnerContract.Model> {
  @Override
  public NewPartnerContract.Model get() {
    return provideNewPartnerModel(new NewPartnerModule(), new NewPartnerMod());
  }

  /**
   * Guards the provider's output, throwing NullPointerException with the message below if it is
   * null.
   */
  public static NewPartnerContract.Model provideNewPartnerModel(NewPartnerModule instance, NewPartnerMod model) {
    return Preconditions.checkNotNull(
        instance.provideNewPartnerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
