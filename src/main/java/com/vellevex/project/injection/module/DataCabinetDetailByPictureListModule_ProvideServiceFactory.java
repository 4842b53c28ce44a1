/*
 * Factory for DataCabinetDetailByPictureListContract.Model. get() instantiates the module and the
 * Mod with no-argument constructors, and the static method calls the module's provider and rejects
 * a null result.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureListContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByPictureListModule_ProvideServiceFactory implements Factory<DataCabinetDetailByPictureListContract.Model> {
  /**
   * Every get() call constructs new objects, so two calls give two distinct model instances.
   */
  @Override
  public DataCabinetDetailByPictureListContract.Model get() {
    return provideDataCabinetDetailByPictureListService(new DataCabinetDetailByPictureListModule(), new DataCabinetDetailByPictureListMod());
  }

  /**
   * The provider passes the model argument straight back; if it were null, checkNotNull would
   * throw NullPointerException with the message shown.
   */
  public static DataCabinetDetailByPictureListContract.Model provideDataCabinetDetailByPictureListService(DataCabinetDetailByPictureListModule instance, DataCabinetDetailByPictureListMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByPictureListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
