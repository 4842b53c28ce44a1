/*
 * Supplies SpecialOparetionDetailPresenter objects for injection; get() and the static create()
 * each construct a new presenter. DaggerSpecialOparetionDetailComponent uses create().
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.presenter;

import dagger.internal.Factory;

public final class SpecialOparetionDetailPresenter_Factory implements Factory<SpecialOparetionDetailPresenter> {
  @Override
  public SpecialOparetionDetailPresenter get() {
    return new SpecialOparetionDetailPresenter();
  }

  public static SpecialOparetionDetailPresenter create() {
    return new SpecialOparetionDetailPresenter();
  }
}
