/*
 * Supplies PointCheckModulePresenter objects for dependency injection, and both get() and the
 * static create() return a newly constructed presenter on each call.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp;

import dagger.internal.Factory;

public final class PointCheckModulePresenter_Factory implements Factory<PointCheckModulePresenter> {
  @Override
  public PointCheckModulePresenter get() {
    return new PointCheckModulePresenter();
  }

  public static PointCheckModulePresenter create() {
    return new PointCheckModulePresenter();
  }
}
