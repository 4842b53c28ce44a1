/*
 * Supplies EvaluteListPresenter for injection; get() calls create(), which constructs a new
 * presenter each time and caches nothing.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class EvaluteListPresenter_Factory implements Factory<EvaluteListPresenter> {
  @Override
  public EvaluteListPresenter get() {
    return create();
  }

  public static EvaluteListPresenter create() {
    return new EvaluteListPresenter();
  }
}
