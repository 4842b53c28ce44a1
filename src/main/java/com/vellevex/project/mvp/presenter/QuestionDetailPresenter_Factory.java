/*
 * Supplies QuestionDetailPresenter for injection; get() calls newInstance(), returning a separate
 * presenter on each request.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  @Override
  public QuestionDetailPresenter get() {
    return newInstance();
  }

  public static QuestionDetailPresenter newInstance() {
    return new QuestionDetailPresenter();
  }
}
