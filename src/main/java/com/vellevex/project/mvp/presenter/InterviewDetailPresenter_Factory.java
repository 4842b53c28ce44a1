/*
 * Creates InterviewDetailPresenter for injection; get() calls create(), returning a new presenter
 * each time with no arguments.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class InterviewDetailPresenter_Factory implements Factory<InterviewDetailPresenter> {
  @Override
  public InterviewDetailPresenter get() {
    return create();
  }

  public static InterviewDetailPresenter create() {
    return new InterviewDetailPresenter();
  }
}
