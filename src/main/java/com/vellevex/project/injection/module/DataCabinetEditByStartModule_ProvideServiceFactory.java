/*
 * Builds a DataCabinetEditByStartContract.Model. get() makes the module and the Mod, and the
 * static helper invokes the provider and null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByStartContract;
import com.vellevex.project.mvp.model.DataCabinetEditByStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByStartModule_ProvideServiceFactory implements Factory<DataCabinetEditByStartContract.Model> {
  /**
   * A new module and a new Mod are created on each call, so callers never share an instance.
   */
  @Override
  public DataCabinetEditByStartContract.Model get() {
    return provideDataCabinetEditByStartModel(new DataCabinetEditByStartModule(), new DataCabinetEditByStartMod());
  }

  /**
   * The provider hands back the same model it received; null throws NullPointerException.
   */
  public static DataCabinetEditByStartContract.Model provideDataCabinetEditByStartModel(DataCabinetEditByStartModule instance, DataCabinetEditByStartMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByStartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
