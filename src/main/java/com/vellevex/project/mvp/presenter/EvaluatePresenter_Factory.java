/*
 * Creates EvaluatePresenter for injection; get() goes through create(), building a distinct
 * presenter per call with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  @Override
  public EvaluatePresenter get() {
    return create();
  }

  public static EvaluatePresenter create() {
    return new EvaluatePresenter();
  }
}
