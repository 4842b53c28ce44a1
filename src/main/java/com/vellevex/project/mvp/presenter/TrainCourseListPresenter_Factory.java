/*
 * Supplies Dagger with TrainCourseListPresenter objects; get() delegates to the static
 * newTrainCourseListPresenter(), which builds a new one with no arguments each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class TrainCourseListPresenter_Factory implements Factory<TrainCourseListPresenter> {
  @Override
  public TrainCourseListPresenter get() {
    return newTrainCourseListPresenter();
  }

  public static TrainCourseListPresenter newTrainCourseListPresenter() {
    return new TrainCourseListPresenter();
  }
}
