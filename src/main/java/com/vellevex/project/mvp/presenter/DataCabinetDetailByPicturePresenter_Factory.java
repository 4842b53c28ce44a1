/*
 * Provides DataCabinetDetailByPicturePresenter for injection; get() delegates to create(), so
 * every call yields a distinct, argument-free presenter instance.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByPicturePresenter_Factory implements Factory<DataCabinetDetailByPicturePresenter> {
  @Override
  public DataCabinetDetailByPicturePresenter get() {
    return create();
  }

  public static DataCabinetDetailByPicturePresenter create() {
    return new DataCabinetDetailByPicturePresenter();
  }
}
