/*
 * Supplies the UnregisterContract.Model. Every get creates an UnregisterModule and an
 * UnregisterMod and returns what the module's provideModel makes of the model, through the static
 * provider.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.UnregisterContract;
import com.vellevex.user.mvp.model.UnregisterMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnregisterModule_ProvideLoginServiceFactory implements Factory<UnregisterContract.Model> {
  @Override
  public UnregisterContract.Model get() {
    return provideUnregisterService(new UnregisterModule(), new UnregisterMod());
  }

  public static UnregisterContract.Model provideUnregisterService(UnregisterModule instance, UnregisterMod model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
