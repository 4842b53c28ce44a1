/*
 * Supplies DataCabinetDetailByAwardPresenter for injection; get() calls create(), so each request
 * gets its own freshly constructed presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByAwardPresenter_Factory implements Factory<DataCabinetDetailByAwardPresenter> {
  @Override
  public DataCabinetDetailByAwardPresenter get() {
    return create();
  }

  public static DataCabinetDetailByAwardPresenter create() {
    return new DataCabinetDetailByAwardPresenter();
  }
}
