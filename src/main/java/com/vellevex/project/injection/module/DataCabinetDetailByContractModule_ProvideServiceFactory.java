/*
 * Produces DataCabinetDetailByContractContract.Model without graph inputs. get() builds both
 * module and Mod itself, and the static helper does the provider call and the null check.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByContractContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByContractMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByContractModule_ProvideServiceFactory implements Factory<DataCabinetDetailByContractContract.Model> {
  /**
   * Each call yields a fresh module and Mod, so callers never share one model instance through
   * this factory.
   */
  @Override
  public DataCabinetDetailByContractContract.Model get() {
    return provideDataCabinetDetailByContractService(new DataCabinetDetailByContractModule(), new DataCabinetDetailByContractMod());
  }

  /**
   * The provider hands back the same Mod it receives; a null would make checkNotNull throw
   * NullPointerException.
   */
  public static DataCabinetDetailByContractContract.Model provideDataCabinetDetailByContractService(DataCabinetDetailByContractModule instance, DataCabinetDetailByContractMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByContractModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
