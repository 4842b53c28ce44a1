/*
 * Supplies DataCabinetEditByStartPresenter for injection; get() routes through create(), yielding
 * a new presenter on every call without dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByStartPresenter_Factory implements Factory<DataCabinetEditByStartPresenter> {
  @Override
  public DataCabinetEditByStartPresenter get() {
    return create();
  }

  public static DataCabinetEditByStartPresenter create() {
    return new DataCabinetEditByStartPresenter();
  }
}
