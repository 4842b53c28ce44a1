/*
 * Provides ProblemStatisticsDetailPresenter for injection; get() calls newInstance(), which makes
 * a separate presenter per call and keeps no shared state.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ProblemStatisticsDetailPresenter_Factory implements Factory<ProblemStatisticsDetailPresenter> {
  @Override
  public ProblemStatisticsDetailPresenter get() {
    return newInstance();
  }

  public static ProblemStatisticsDetailPresenter newInstance() {
    return new ProblemStatisticsDetailPresenter();
  }
}
