/*
 * Supplies Dagger with TrainCourseDetailPresenter objects; get() delegates to the static
 * newTrainCourseDetailPresenter(), which builds a new one with no arguments each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class TrainCourseDetailPresenter_Factory implements Factory<TrainCourseDetailPresenter> {
  @Override
  public TrainCourseDetailPresenter get() {
    return newTrainCourseDetailPresenter();
  }

  public static TrainCourseDetailPresenter newTrainCourseDetailPresenter() {
    return new TrainCourseDetailPresenter();
  }
}
