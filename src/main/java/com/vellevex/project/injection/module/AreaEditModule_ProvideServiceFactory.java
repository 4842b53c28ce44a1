/*
 * Builds AreaEditContract.Model instances by hand. get() creates the module and the model, then
 * the static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AreaEditContract;
import com.vellevex.project.mvp.model.AreaEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaEditModule_ProvideServiceFactory implements Factory<AreaEditContract.Model> {
  @Override
  public AreaEditContract.Model get() {
    // A fresh module and model are made on every call, so nothing is shared or cached.
    return provideAreaEditService(new AreaEditModule(), new AreaEditMod());
  }

  public static AreaEditContract.Model provideAreaEditService(AreaEditModule instance, AreaEditMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model untouched.
    return Preconditions.checkNotNull(
        instance.provideAreaEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
