/*
 * Supplies PointCheckStartPresenter objects for dependency injection, and both get() and the
 * static create() return a newly constructed presenter on each call.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp;

import dagger.internal.Factory;

public final class PointCheckStartPresenter_Factory implements Factory<PointCheckStartPresenter> {
  @Override
  public PointCheckStartPresenter get() {
    return new PointCheckStartPresenter();
  }

  public static PointCheckStartPresenter create() {
    return new PointCheckStartPresenter();
  }
}
