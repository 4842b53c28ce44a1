/*
 * Provides EvalutePersonalChartPresenter for injection; get() delegates to
 * newEvalutePersonalChartPresenter(), which builds a fresh presenter on every call without
 * arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class EvalutePersonalChartPresenter_Factory implements Factory<EvalutePersonalChartPresenter> {
  @Override
  public EvalutePersonalChartPresenter get() {
    return newEvalutePersonalChartPresenter();
  }

  public static EvalutePersonalChartPresenter newEvalutePersonalChartPresenter() {
    return new EvalutePersonalChartPresenter();
  }
}
