/*
 * Builds EvalutePersonalListPresenter for injection; get() calls
 * newEvalutePersonalListPresenter(), so each request gets its own separately constructed
 * presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class EvalutePersonalListPresenter_Factory implements Factory<EvalutePersonalListPresenter> {
  @Override
  public EvalutePersonalListPresenter get() {
    return newEvalutePersonalListPresenter();
  }

  public static EvalutePersonalListPresenter newEvalutePersonalListPresenter() {
    return new EvalutePersonalListPresenter();
  }
}
