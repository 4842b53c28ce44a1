/*
 * Provides DataCabinetEditByAwardPresenter for injection; get() delegates to create(), which
 * builds a new presenter every time without arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByAwardPresenter_Factory implements Factory<DataCabinetEditByAwardPresenter> {
  @Override
  public DataCabinetEditByAwardPresenter get() {
    return create();
  }

  public static DataCabinetEditByAwardPresenter create() {
    return new DataCabinetEditByAwardPresenter();
  }
}
