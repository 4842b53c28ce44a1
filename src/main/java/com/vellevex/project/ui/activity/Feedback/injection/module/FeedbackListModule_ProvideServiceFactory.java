/*
 * Exposes the Feedback list model binding: provideService passes the given FeedbackListModel to
 * the module's provideFeedbackListModel without using that call's result, then returns the same
 * model. get builds a new module and model on every call.
 */
package com.vellevex.project.ui.activity.Feedback.injection.module;

import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract;
import com.vellevex.project.ui.activity.Feedback.mvp.model.FeedbackListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackListModule_ProvideServiceFactory implements Factory<FeedbackListContract.Model> {
  @Override
  public FeedbackListContract.Model get() {
    return provideService(new FeedbackListModule(), new FeedbackListModel());
  }

  public static FeedbackListContract.Model provideService(FeedbackListModule instance, FeedbackListModel feedbackListModel) {
    instance.provideFeedbackListModel(feedbackListModel);
    // Checks the argument rather than the module's return value; a null model reaches the module
    // first and then throws NullPointerException here.
    Preconditions.checkNotNull(feedbackListModel, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackListModel;
  }
}
