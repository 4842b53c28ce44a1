/*
 * Produces DataCabinetEditByAwardContract.Model directly. get() constructs the module and the Mod,
 * and the static method runs the provider and rejects null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByAwardContract;
import com.vellevex.project.mvp.model.DataCabinetEditByAwardMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByAwardModule_ProvideServiceFactory implements Factory<DataCabinetEditByAwardContract.Model> {
  /**
   * Nothing is cached, so each call returns a different new DataCabinetEditByAwardMod.
   */
  @Override
  public DataCabinetEditByAwardContract.Model get() {
    return provideDataCabinetEditByAwardService(new DataCabinetEditByAwardModule(), new DataCabinetEditByAwardMod());
  }

  /**
   * The provider returns its own argument; a null result makes checkNotNull throw
   * NullPointerException.
   */
  public static DataCabinetEditByAwardContract.Model provideDataCabinetEditByAwardService(DataCabinetEditByAwardModule instance, DataCabinetEditByAwardMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByAwardModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
