/*
 * Builds DataCabinetPresenter for injection; get() calls create(), which returns a fresh presenter
 * each time with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetPresenter_Factory implements Factory<DataCabinetPresenter> {
  @Override
  public DataCabinetPresenter get() {
    return create();
  }

  public static DataCabinetPresenter create() {
    return new DataCabinetPresenter();
  }
}
