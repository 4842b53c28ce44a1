/*
 * Supplies Dagger with TrainCourseSearchPresenter objects; get() delegates to the static
 * newTrainCourseSearchPresenter(), which builds a new one with no arguments each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class TrainCourseSearchPresenter_Factory implements Factory<TrainCourseSearchPresenter> {
  @Override
  public TrainCourseSearchPresenter get() {
    return newTrainCourseSearchPresenter();
  }

  public static TrainCourseSearchPresenter newTrainCourseSearchPresenter() {
    return new TrainCourseSearchPresenter();
  }
}
