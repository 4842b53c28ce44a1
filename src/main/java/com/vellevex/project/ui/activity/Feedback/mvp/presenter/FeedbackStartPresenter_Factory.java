/*
 * Supplies FeedbackStartPresenter objects; every get or create call constructs a new presenter,
 * and nothing is cached.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.presenter;

import dagger.internal.Factory;

public final class FeedbackStartPresenter_Factory implements Factory<FeedbackStartPresenter> {
  @Override
  public FeedbackStartPresenter get() {
    return create();
  }

  public static FeedbackStartPresenter create() {
    return new FeedbackStartPresenter();
  }
}
