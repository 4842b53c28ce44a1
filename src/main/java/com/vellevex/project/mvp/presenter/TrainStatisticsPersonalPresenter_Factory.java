/*
 * Supplies Dagger with TrainStatisticsPersonalPresenter objects; get() delegates to the static
 * newTrainStatisticsPersonalPresenter(), which builds a new one with no arguments each time it is
 * called.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class TrainStatisticsPersonalPresenter_Factory implements Factory<TrainStatisticsPersonalPresenter> {
  @Override
  public TrainStatisticsPersonalPresenter get() {
    return newTrainStatisticsPersonalPresenter();
  }

  public static TrainStatisticsPersonalPresenter newTrainStatisticsPersonalPresenter() {
    return new TrainStatisticsPersonalPresenter();
  }
}
