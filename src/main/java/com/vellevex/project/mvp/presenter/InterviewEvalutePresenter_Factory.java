/*
 * Supplies InterviewEvalutePresenter for injection; get() delegates to create(), so each request
 * receives its own fresh presenter.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class InterviewEvalutePresenter_Factory implements Factory<InterviewEvalutePresenter> {
  @Override
  public InterviewEvalutePresenter get() {
    return create();
  }

  public static InterviewEvalutePresenter create() {
    return new InterviewEvalutePresenter();
  }
}
