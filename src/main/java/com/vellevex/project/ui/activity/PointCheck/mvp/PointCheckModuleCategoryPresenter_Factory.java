/*
 * Supplies PointCheckModuleCategoryPresenter objects for dependency injection; get() and the
 * static create() each build a separate new presenter with the no-argument constructor.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp;

import dagger.internal.Factory;

public final class PointCheckModuleCategoryPresenter_Factory implements Factory<PointCheckModuleCategoryPresenter> {
  @Override
  public PointCheckModuleCategoryPresenter get() {
    return new PointCheckModuleCategoryPresenter();
  }

  public static PointCheckModuleCategoryPresenter create() {
    return new PointCheckModuleCategoryPresenter();
  }
}
