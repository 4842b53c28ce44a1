/*
 * Supplies Dagger with TrainPresenter objects; get() and the static newInstance() each build a new
 * one.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class TrainPresenter_Factory implements Factory<TrainPresenter> {
  @Override
  public TrainPresenter get() {
    return newInstance();
  }

  public static TrainPresenter newInstance() {
    return new TrainPresenter();
  }
}
