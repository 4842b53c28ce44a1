/*
 * Creates a DataCabinetDetailByNoticeContract.Model by constructing the module and a
 * DataCabinetDetailByNoticeMod directly in get(), then passing them to the static provider
 * wrapper.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByNoticeContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByNoticeMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByNoticeModule_ProvideServiceFactory implements Factory<DataCabinetDetailByNoticeContract.Model> {
  /**
   * A new module and a new Mod are built on every call; no instance is reused.
   */
  @Override
  public DataCabinetDetailByNoticeContract.Model get() {
    return provideDataCabinetDetailByNoticeService(new DataCabinetDetailByNoticeModule(), new DataCabinetDetailByNoticeMod());
  }

  /**
   * Forwards to the module's provider, which returns the given model; a null result throws
   * NullPointerException here.
   */
  public static DataCabinetDetailByNoticeContract.Model provideDataCabinetDetailByNoticeService(DataCabinetDetailByNoticeModule instance, DataCabinetDetailByNoticeMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByNoticeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
