/*
 * Supplies DataCabinetDetailByNoticePresenter for injection; get() goes through create(),
 * producing a new presenter each time with no inputs.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByNoticePresenter_Factory implements Factory<DataCabinetDetailByNoticePresenter> {
  @Override
  public DataCabinetDetailByNoticePresenter get() {
    return create();
  }

  public static DataCabinetDetailByNoticePresenter create() {
    return new DataCabinetDetailByNoticePresenter();
  }
}
