/*
 * Builds DataCabinetDetailByPictureListPresenter for injection; get() calls create(), which
 * constructs a separate presenter on every request and needs no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByPictureListPresenter_Factory implements Factory<DataCabinetDetailByPictureListPresenter> {
  @Override
  public DataCabinetDetailByPictureListPresenter get() {
    return create();
  }

  public static DataCabinetDetailByPictureListPresenter create() {
    return new DataCabinetDetailByPictureListPresenter();
  }
}
