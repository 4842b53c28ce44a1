/*
 * Provides DataCabinetEditByProjectRecordPresenter for injection; get() delegates to create(),
 * which builds a separate presenter each time and holds no shared state.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByProjectRecordPresenter_Factory implements Factory<DataCabinetEditByProjectRecordPresenter> {
  @Override
  public DataCabinetEditByProjectRecordPresenter get() {
    return create();
  }

  public static DataCabinetEditByProjectRecordPresenter create() {
    return new DataCabinetEditByProjectRecordPresenter();
  }
}
