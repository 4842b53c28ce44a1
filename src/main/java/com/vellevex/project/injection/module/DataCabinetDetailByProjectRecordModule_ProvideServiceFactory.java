/*
 * Supplies DataCabinetDetailByProjectRecordContract.Model without taking inputs from the graph.
 * get() creates the module and Mod directly, and the static method runs the module's provider and
 * guards against a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByProjectRecordContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByProjectRecordMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByProjectRecordModule_ProvideServiceFactory implements Factory<DataCabinetDetailByProjectRecordContract.Model> {
  /**
   * Each invocation constructs a fresh module and a fresh DataCabinetDetailByProjectRecordMod, so
   * nothing is shared between callers.
   */
  @Override
  public DataCabinetDetailByProjectRecordContract.Model get() {
    return provideDataCabinetDetailByProjectRecordService(new DataCabinetDetailByProjectRecordModule(), new DataCabinetDetailByProjectRecordMod());
  }

  /**
   * Delegates to the Kotlin provider, which returns its argument; a null would trigger
   * NullPointerException with the message below.
   */
  public static DataCabinetDetailByProjectRecordContract.Model provideDataCabinetDetailByProjectRecordService(DataCabinetDetailByProjectRecordModule instance, DataCabinetDetailByProjectRecordMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByProjectRecordModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
