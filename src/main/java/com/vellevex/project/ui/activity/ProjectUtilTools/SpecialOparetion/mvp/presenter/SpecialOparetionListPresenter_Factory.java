/*
 * Supplies SpecialOparetionListPresenter objects for injection; get() and the static create() each
 * construct a new presenter. DaggerSpecialOparetionListComponent uses create().
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter;

import dagger.internal.Factory;

public final class SpecialOparetionListPresenter_Factory implements Factory<SpecialOparetionListPresenter> {
  @Override
  public SpecialOparetionListPresenter get() {
    return new SpecialOparetionListPresenter();
  }

  public static SpecialOparetionListPresenter create() {
    return new SpecialOparetionListPresenter();
  }
}
