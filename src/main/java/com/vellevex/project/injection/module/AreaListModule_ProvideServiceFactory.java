/*
 * Builds AreaListContract.Model instances by hand. get() creates the module and the model, then
 * the static method runs the provider and null-checks its result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.AreaListContract;
import com.vellevex.project.mvp.model.AreaListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaListModule_ProvideServiceFactory implements Factory<AreaListContract.Model> {
  @Override
  public AreaListContract.Model get() {
    // A fresh module and model are made on every call, so nothing is shared or cached.
    return provideAreaListService(new AreaListModule(), new AreaListMod());
  }

  public static AreaListContract.Model provideAreaListService(AreaListModule instance, AreaListMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it returns the model untouched.
    return Preconditions.checkNotNull(
        instance.provideAreaListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
