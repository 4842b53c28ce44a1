/*
 * Provides InterviewListPresenter for injection; get() routes through create(), which builds a
 * distinct presenter per call and caches nothing.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class InterviewListPresenter_Factory implements Factory<InterviewListPresenter> {
  @Override
  public InterviewListPresenter get() {
    return create();
  }

  public static InterviewListPresenter create() {
    return new InterviewListPresenter();
  }
}
