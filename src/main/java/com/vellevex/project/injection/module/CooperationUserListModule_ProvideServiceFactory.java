/*
 * Builds CooperationUserListContract.Model instances by hand. get() creates the module and the
 * model, then hands both to the static method, which runs the module's provider and null-checks
 * what it returns.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.CooperationUserListContract;
import com.vellevex.project.mvp.model.CooperationUserListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooperationUserListModule_ProvideServiceFactory implements Factory<CooperationUserListContract.Model> {
  @Override
  public CooperationUserListContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideCooperationUserListService(new CooperationUserListModule(), new CooperationUserListMod());
  }

  public static CooperationUserListContract.Model provideCooperationUserListService(CooperationUserListModule instance, CooperationUserListMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideCooperationUserListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
