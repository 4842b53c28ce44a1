/*
 * Creates a DataCabinetContract.Model by building the module and a DataCabinetMod in get(), then
 * running the provider through the static null-checking helper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetContract;
import com.vellevex.project.mvp.model.DataCabinetMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetModule_ProvideServiceFactory implements Factory<DataCabinetContract.Model> {
  /**
   * Nothing is cached, so each call gives a new DataCabinetMod.
   */
  @Override
  public DataCabinetContract.Model get() {
    return provideDataCabinetModel(new DataCabinetModule(), new DataCabinetMod());
  }

  /**
   * A null from the provider throws NullPointerException instead of being returned.
   */
  public static DataCabinetContract.Model provideDataCabinetModel(DataCabinetModule instance, DataCabinetMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
