/*
 * Creates QuestionListPresenter for injection; get() calls newInstance(), so every call yields its
 * own new presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  @Override
  public QuestionListPresenter get() {
    return newInstance();
  }

  public static QuestionListPresenter newInstance() {
    return new QuestionListPresenter();
  }
}
