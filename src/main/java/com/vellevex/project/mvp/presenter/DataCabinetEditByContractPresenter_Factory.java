/*
 * Supplies DataCabinetEditByContractPresenter for injection; get() calls create(), constructing a
 * new argument-free presenter for every request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetEditByContractPresenter_Factory implements Factory<DataCabinetEditByContractPresenter> {
  @Override
  public DataCabinetEditByContractPresenter get() {
    return create();
  }

  public static DataCabinetEditByContractPresenter create() {
    return new DataCabinetEditByContractPresenter();
  }
}
