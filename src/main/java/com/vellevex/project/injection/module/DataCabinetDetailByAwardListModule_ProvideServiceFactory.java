/*
 * Builds DataCabinetDetailByAwardListContract.Model instances by hand. get() creates the module
 * and the model, then hands both to the static method, which runs the module's provider and
 * null-checks what it returns before handing it back to the caller.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByAwardListContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByAwardListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByAwardListModule_ProvideServiceFactory implements Factory<DataCabinetDetailByAwardListContract.Model> {
  @Override
  public DataCabinetDetailByAwardListContract.Model get() {
    // A fresh module and model are made on every call, so no instance is shared or cached between
    // calls.
    return provideDataCabinetDetailByAwardListService(new DataCabinetDetailByAwardListModule(), new DataCabinetDetailByAwardListMod());
  }

  public static DataCabinetDetailByAwardListContract.Model provideDataCabinetDetailByAwardListService(DataCabinetDetailByAwardListModule instance, DataCabinetDetailByAwardListMod model) {
    // Throws NullPointerException with the given message if the provider returns null; otherwise
    // it passes the model through untouched.
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByAwardListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
