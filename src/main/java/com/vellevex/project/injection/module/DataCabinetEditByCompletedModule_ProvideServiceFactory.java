/*
 * Builds a DataCabinetEditByCompletedContract.Model by hand. get() makes the module and the Mod,
 * and the static helper invokes the provider and checks for null.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetEditByCompletedContract;
import com.vellevex.project.mvp.model.DataCabinetEditByCompletedMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetEditByCompletedModule_ProvideServiceFactory implements Factory<DataCabinetEditByCompletedContract.Model> {
  /**
   * Every call constructs new objects, so separate calls never share a model instance.
   */
  @Override
  public DataCabinetEditByCompletedContract.Model get() {
    return provideDataCabinetEditByCompletedService(new DataCabinetEditByCompletedModule(), new DataCabinetEditByCompletedMod());
  }

  /**
   * Forwards the model through the Kotlin provider unchanged; a null would throw
   * NullPointerException with the message below.
   */
  public static DataCabinetEditByCompletedContract.Model provideDataCabinetEditByCompletedService(DataCabinetEditByCompletedModule instance, DataCabinetEditByCompletedMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetEditByCompletedModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
