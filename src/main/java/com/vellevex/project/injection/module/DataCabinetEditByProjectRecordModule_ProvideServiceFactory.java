/*
 * Produces DataCabinetEditByProjectRecordContract.Model on its own. get() creates the module and
 * Mod directly, and the static method runs the module's provider and rejects a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByProjectRecordContract;
import com.vellevex.project.mvp.model.DataCabinetEditByProjectRecordMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByProjectRecordModule_ProvideServiceFactory implements Factory<DataCabinetEditByProjectRecordContract.Model> {
  /**
   * No caching: every invocation constructs a fresh module and a fresh
   * DataCabinetEditByProjectRecordMod.
   */
  @Override
  public DataCabinetEditByProjectRecordContract.Model get() {
    return provideDataCabinetEditByProjectRecordService(new DataCabinetEditByProjectRecordModule(), new DataCabinetEditByProjectRecordMod());
  }

  /**
   * The Kotlin provider returns its argument; if that were null, checkNotNull would throw
   * NullPointerException with the message shown.
   */
  public static DataCabinetEditByProjectRecordContract.Model provideDataCabinetEditByProjectRecordService(DataCabinetEditByProjectRecordModule instance, DataCabinetEditByProjectRecordMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByProjectRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
