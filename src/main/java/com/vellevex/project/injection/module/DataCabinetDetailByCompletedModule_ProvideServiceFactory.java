/*
 * Builds a DataCabinetDetailByCompletedContract.Model by hand. get() creates the module and the
 * Mod, and the static method runs the module's provider and null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByCompletedContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByCompletedMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByCompletedModule_ProvideServiceFactory implements Factory<DataCabinetDetailByCompletedContract.Model> {
  /**
   * Nothing is cached, so each get() call makes a new module and a new Mod from its no-argument
   * constructor.
   */
  @Override
  public DataCabinetDetailByCompletedContract.Model get() {
    return provideDataCabinetDetailByCompletedService(new DataCabinetDetailByCompletedModule(), new DataCabinetDetailByCompletedMod());
  }

  /**
   * Returns the model argument unchanged, through the Kotlin provider; a null result would throw
   * NullPointerException with the message below.
   */
  public static DataCabinetDetailByCompletedContract.Model provideDataCabinetDetailByCompletedService(DataCabinetDetailByCompletedModule instance, DataCabinetDetailByCompletedMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByCompletedModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
