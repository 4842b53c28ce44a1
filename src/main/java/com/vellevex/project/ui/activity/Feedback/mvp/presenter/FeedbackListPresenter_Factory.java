/*
 * Supplies FeedbackListPresenter objects; get and create each return a new presenter from its
 * no-argument constructor.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.presenter;

import dagger.internal.Factory;

public final class FeedbackListPresenter_Factory implements Factory<FeedbackListPresenter> {
  @Override
  public FeedbackListPresenter get() {
    return create();
  }

  public static FeedbackListPresenter create() {
    return new FeedbackListPresenter();
  }
}
