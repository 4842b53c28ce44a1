/*
 * Creates a DataCabinetEditByNoticeContract.Model. get() builds the module and the Mod with
 * no-argument constructors, then hands them to the static provider wrapper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByNoticeContract;
import com.vellevex.project.mvp.model.DataCabinetEditByNoticeMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByNoticeModule_ProvideServiceFactory implements Factory<DataCabinetEditByNoticeContract.Model> {
  /**
   * Each call yields a new module and a new Mod; nothing is reused.
   */
  @Override
  public DataCabinetEditByNoticeContract.Model get() {
    return provideDataCabinetEditByNoticeService(new DataCabinetEditByNoticeModule(), new DataCabinetEditByNoticeMod());
  }

  /**
   * Returns the provider's result, which is the given model; null triggers NullPointerException.
   */
  public static DataCabinetEditByNoticeContract.Model provideDataCabinetEditByNoticeService(DataCabinetEditByNoticeModule instance, DataCabinetEditByNoticeMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByNoticeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
