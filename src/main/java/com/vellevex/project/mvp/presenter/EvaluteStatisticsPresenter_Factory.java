/*
 * Supplies EvaluteStatisticsPresenter for injection; get() routes through
 * newEvaluteStatisticsPresenter(), returning a new argument-free presenter on each call.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class EvaluteStatisticsPresenter_Factory implements Factory<EvaluteStatisticsPresenter> {
  @Override
  public EvaluteStatisticsPresenter get() {
    return newEvaluteStatisticsPresenter();
  }

  public static EvaluteStatisticsPresenter newEvaluteStatisticsPresenter() {
    return new EvaluteStatisticsPresenter();
  }
}
