/*
 * Supplies DataCabinetDetailByProjectRecordPresenter for injection; get() routes through create(),
 * which makes a new presenter per call and keeps no state between them.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByProjectRecordPresenter_Factory implements Factory<DataCabinetDetailByProjectRecordPresenter> {
  @Override
  public DataCabinetDetailByProjectRecordPresenter get() {
    return create();
  }

  public static DataCabinetDetailByProjectRecordPresenter create() {
    return new DataCabinetDetailByProjectRecordPresenter();
  }
}
