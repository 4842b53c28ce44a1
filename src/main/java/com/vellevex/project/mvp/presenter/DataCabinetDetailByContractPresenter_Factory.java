/*
 * Creates DataCabinetDetailByContractPresenter for injection; get() and create() both build a
 * fresh presenter per call, caching nothing between requests.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class DataCabinetDetailByContractPresenter_Factory implements Factory<DataCabinetDetailByContractPresenter> {
  @Override
  public DataCabinetDetailByContractPresenter get() {
    return create();
  }

  public static DataCabinetDetailByContractPresenter create() {
    return new DataCabinetDetailByContractPresenter();
  }
}
