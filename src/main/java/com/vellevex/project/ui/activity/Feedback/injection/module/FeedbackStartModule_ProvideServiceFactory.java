/*
 * Exposes the Feedback start model binding: provideService passes the given FeedbackStartMod to
 * provideFeedbackStartModel, discards that call's result, and returns the same object. get builds
 * a new module and model on each call.
 */
package com.vellevex.project.ui.activity.Feedback.injection.module;

import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract;
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackStartMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackStartModule_ProvideServiceFactory implements Factory<FeedbackStartContract.Model> {
  @Override
  public FeedbackStartContract.Model get() {
    return provideService(new FeedbackStartModule(), new FeedbackStartMod());
  }

  public static FeedbackStartContract.Model provideService(FeedbackStartModule instance, FeedbackStartMod feedbackStartMod) {
    instance.provideFeedbackStartModel(feedbackStartMod);
    // The null check is applied to the argument after the module call, so a null model throws
    // NullPointerException here.
    Preconditions.checkNotNull(feedbackStartMod, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackStartMod;
  }
}
