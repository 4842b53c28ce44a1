/*
 * Builds a DataCabinetDetailByPictureContract.Model on its own. get() makes the module and the
 * Mod, then the static helper invokes the provider and null-checks what comes back.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.DataCabinetDetailByPictureContract;
import com.vellevex.project.mvp.model.DataCabinetDetailByPictureMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataCabinetDetailByPictureModule_ProvideServiceFactory implements Factory<DataCabinetDetailByPictureContract.Model> {
  /**
   * No caching: each call creates a new module and a new DataCabinetDetailByPictureMod.
   */
  @Override
  public DataCabinetDetailByPictureContract.Model get() {
    return provideDataCabinetDetailByPictureService(new DataCabinetDetailByPictureModule(), new DataCabinetDetailByPictureMod());
  }

  /**
   * The provider returns the model it was given; a null there throws NullPointerException instead
   * of being passed on.
   */
  public static DataCabinetDetailByPictureContract.Model provideDataCabinetDetailByPictureService(DataCabinetDetailByPictureModule instance, DataCabinetDetailByPictureMod model) {
    return Preconditions.checkNotNull(
        instance.provideDataCabinetDetailByPictureModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
