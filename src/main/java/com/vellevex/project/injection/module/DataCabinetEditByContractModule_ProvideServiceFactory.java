/*
 * Supplies DataCabinetEditByContractContract.Model without graph inputs. get() constructs the
 * module and Mod itself, and the static method calls the provider and null-checks the result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByContractContract;
import com.vellevex.project.mvp.model.DataCabinetEditByContractMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByContractModule_ProvideServiceFactory implements Factory<DataCabinetEditByContractContract.Model> {
  /**
   * A fresh module and a fresh Mod are created on each call; no instance is cached.
   */
  @Override
  public DataCabinetEditByContractContract.Model get() {
    return provideDataCabinetEditByContractService(new DataCabinetEditByContractModule(), new DataCabinetEditByContractMod());
  }

  /**
   * The provider returns the model it receives; a null result throws NullPointerException here.
   */
  public static DataCabinetEditByContractContract.Model provideDataCabinetEditByContractService(DataCabinetEditByContractModule instance, DataCabinetEditByContractMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByContractModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
