/*
 * Builds DataCabinetDetailByAwardListPresenter for injection; get() routes through create(), which
 * constructs a new presenter on every call without dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByAwardListPresenter_Factory implements Factory<DataCabinetDetailByAwardListPresenter> {
  @Override
  public DataCabinetDetailByAwardListPresenter get() {
    return create();
  }

  public static DataCabinetDetailByAwardListPresenter create() {
    return new DataCabinetDetailByAwardListPresenter();
  }
}
