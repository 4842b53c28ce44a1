/*
 * Builds DataCabinetEditByCompletedPresenter for injection; get() goes through create(), so each
 * call produces its own presenter and nothing is cached.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByCompletedPresenter_Factory implements Factory<DataCabinetEditByCompletedPresenter> {
  @Override
  public DataCabinetEditByCompletedPresenter get() {
    return create();
  }

  public static DataCabinetEditByCompletedPresenter create() {
    return new DataCabinetEditByCompletedPresenter();
  }
}
