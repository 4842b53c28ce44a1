/*
 * Supplies PointCheckListPresenter objects for dependency injection, and both get() and create()
 * construct a fresh presenter every time they are called.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp;

import dagger.internal.Factory;

public final class PointCheckListPresenter_Factory implements Factory<PointCheckListPresenter> {
  @Override
  public PointCheckListPresenter get() {
    return new PointCheckListPresenter();
  }

  public static PointCheckListPresenter create() {
    return new PointCheckListPresenter();
  }
}
