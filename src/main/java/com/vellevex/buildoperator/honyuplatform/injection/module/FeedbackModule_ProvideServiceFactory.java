/*
 * Supplies the Feedback screen's model to Dagger. Each get call builds a new FeedbackModule and a
 * new FeedbackMod and sends them through provideFeedbackService.
 */
package com.vellevex.buildoperator.honyuplatform.injection.module;

import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract;
import com.vellevex.buildoperator.honyuplatform.mvp.model.FeedbackMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideServiceFactory implements Factory<FeedbackContract.Model> {
  @Override
  public FeedbackContract.Model get() {
    return provideFeedbackService(new FeedbackModule(), new FeedbackMod());
  }

  public static FeedbackContract.Model provideFeedbackService(FeedbackModule instance,
      FeedbackMod service) {
    // The module call's result is discarded. The FeedbackMod passed in is null-checked only after
    // the module has seen it, and that same object is returned.
    instance.provideFeedbackModel(service);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
