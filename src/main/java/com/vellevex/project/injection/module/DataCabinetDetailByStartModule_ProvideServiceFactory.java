/*
 * Creates a DataCabinetDetailByStartContract.Model. get() builds the module and the Mod with
 * no-argument constructors, and the static helper calls the provider and null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByStartContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByStartModule_ProvideServiceFactory implements Factory<DataCabinetDetailByStartContract.Model> {
  /**
   * A new module and a new Mod are made per call; no instance is retained.
   */
  @Override
  public DataCabinetDetailByStartContract.Model get() {
    return provideDataCabinetDetailByStartService(new DataCabinetDetailByStartModule(), new DataCabinetDetailByStartMod());
  }

  /**
   * Returns what the provider returns, which is the given model; null throws NullPointerException.
   */
  public static DataCabinetDetailByStartContract.Model provideDataCabinetDetailByStartService(DataCabinetDetailByStartModule instance, DataCabinetDetailByStartMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByStartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
