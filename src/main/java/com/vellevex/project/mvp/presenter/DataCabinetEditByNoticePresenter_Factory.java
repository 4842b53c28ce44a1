/*
 * Creates DataCabinetEditByNoticePresenter for injection; get() and create() both return a fresh
 * presenter per call, with no inputs.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByNoticePresenter_Factory implements Factory<DataCabinetEditByNoticePresenter> {
  @Override
  public DataCabinetEditByNoticePresenter get() {
    return create();
  }

  public static DataCabinetEditByNoticePresenter create() {
    return new DataCabinetEditByNoticePresenter();
  }
}
