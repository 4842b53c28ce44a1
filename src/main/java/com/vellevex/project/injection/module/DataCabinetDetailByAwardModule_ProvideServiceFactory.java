/*
 * Builds DataCabinetDetailByAwardContract.Model instances by hand. get() creates the module and
 * the model, then hands both to the static method, which runs the module's provider and
 * null-checks what it returns before handing it back.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByAwardModule_ProvideServiceFactory implements Factory<DataCabinetDetailByAwardContract.Model> {
  @Override
  public DataCabinetDetailByAwardContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideDataCabinetDetailByAwardService(new DataCabinetDetailByAwardModule(), new DataCabinetDetailByAwardMod());
  }

  public static DataCabinetDetailByAwardContract.Model provideDataCabinetDetailByAwardService(DataCabinetDetailByAwardModule instance, DataCabinetDetailByAwardMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByAwardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
