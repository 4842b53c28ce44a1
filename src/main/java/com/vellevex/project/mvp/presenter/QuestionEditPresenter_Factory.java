/*
 * Provides QuestionEditPresenter for injection; get() delegates to newInstance(), which builds a
 * fresh argument-free presenter every time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class QuestionEditPresenter_Factory implements Factory<QuestionEditPresenter> {
  @Override
  public QuestionEditPresenter get() {
    return newInstance();
  }

  public static QuestionEditPresenter newInstance() {
    return new QuestionEditPresenter();
  }
}
