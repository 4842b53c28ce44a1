/*
 * Provides DataCabinetDetailByCompletedPresenter for injection; get() delegates to create(), which
 * returns a new argument-free presenter on each call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByCompletedPresenter_Factory implements Factory<DataCabinetDetailByCompletedPresenter> {
  @Override
  public DataCabinetDetailByCompletedPresenter get() {
    return create();
  }

  public static DataCabinetDetailByCompletedPresenter create() {
    return new DataCabinetDetailByCompletedPresenter();
  }
}
