/*
 * Supplies Dagger with UnitListPresenter objects; get() delegates to the static
 * newUnitListPresenter(), which builds a new one each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class UnitListPresenter_Factory implements Factory<UnitListPresenter> {
  @Override
  public UnitListPresenter get() {
    return newUnitListPresenter();
  }

  public static UnitListPresenter newUnitListPresenter() {
    return new UnitListPresenter();
  }
}
