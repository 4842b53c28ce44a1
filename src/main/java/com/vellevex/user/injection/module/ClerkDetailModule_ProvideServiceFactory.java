/*
 * Supplies the ClerkInfoContract.Model. Each get builds a fresh ClerkDetailModule and a fresh
 * ClerkDetailInfoMod and hands both to the static provider, which returns the module's
 * provideModel result.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.ClerkInfoContract;
import com.vellevex.user.mvp.model.ClerkDetailInfoMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClerkDetailModule_ProvideServiceFactory implements Factory<ClerkInfoContract.Model> {
  @Override
  public ClerkInfoContract.Model get() {
    return provideClerkDetailService(new ClerkDetailModule(), new ClerkDetailInfoMod());
  }

  public static ClerkInfoContract.Model provideClerkDetailService(ClerkDetailModule instance, ClerkDetailInfoMod model) {
    // A null from provideModel is not passed on; it raises NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
