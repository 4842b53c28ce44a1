/*
 * Supplies PointCheckDetailPresenter objects for dependency injection, and both get() and the
 * static create() return a new presenter on each call.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp;

import dagger.internal.Factory;

public final class PointCheckDetailPresenter_Factory implements Factory<PointCheckDetailPresenter> {
  @Override
  public PointCheckDetailPresenter get() {
    return new PointCheckDetailPresenter();
  }

  public static PointCheckDetailPresenter create() {
    return new PointCheckDetailPresenter();
  }
}
