/*
 * Supplies the ClerkAndFavorContract.Model. get passes a new ClerkAndFavorModule and a new
 * ClerkAndFavorMod to the static provider, so calls share no instance; the provider returns what
 * provideModel makes of that model.
 */
package com.vellevex.user.injection.module;

import com.vellevex.user.mvp.contract.ClerkAndFavorContract;
import com.vellevex.user.mvp.model.ClerkAndFavorMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClerkAndFavorModule_ProvideServiceFactory implements Factory<ClerkAndFavorContract.Model> {
  @Override
  public ClerkAndFavorContract.Model get() {
    return provideClerkAndFavorService(new ClerkAndFavorModule(), new ClerkAndFavorMod());
  }

  public static ClerkAndFavorContract.Model provideClerkAndFavorService(ClerkAndFavorModule instance, ClerkAndFavorMod model) {
    // If provideModel returns null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
