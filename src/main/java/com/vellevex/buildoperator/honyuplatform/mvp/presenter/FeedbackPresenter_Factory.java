/*
 * Makes a new FeedbackPresenter with its no-argument constructor on each get or create call.
 * Nothing is injected or shared here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter;

import dagger.internal.Factory;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = new FeedbackPresenter();
    return instance;
  }

  public static FeedbackPresenter create() {
    return new FeedbackPresenter();
  }
}
