/*
 * Creates DataCabinetDetailByStartPresenter for injection; get() calls create(), returning a fresh
 * presenter on each request with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByStartPresenter_Factory implements Factory<DataCabinetDetailByStartPresenter> {
  @Override
  public DataCabinetDetailByStartPresenter get() {
    return create();
  }

  public static DataCabinetDetailByStartPresenter create() {
    return new DataCabinetDetailByStartPresenter();
  }
}
