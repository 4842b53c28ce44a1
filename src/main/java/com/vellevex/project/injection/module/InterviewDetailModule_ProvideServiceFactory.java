/*
 * Supplies InterviewDetailContract.Model without caching. Each get call constructs a new module
 * and a new InterviewDetailMod, so each caller receives a distinct model instance.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.InterviewDetailContract;
import com.vellevex.project.mvp.model.InterviewDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewDetailModule_ProvideServiceFactory implements Factory<InterviewDetailContract.Model> {
  @Override
  public InterviewDetailContract.Model get() {
    return proxyProvideInterviewDetailModel(new InterviewDetailModule(), new InterviewDetailMod());
  }

  /**
   * Static, so a caller can pass its own module and model. Fails with NullPointerException if the
   * provider yields null.
   */
  public static InterviewDetailContract.Model proxyProvideInterviewDetailModel(InterviewDetailModule instance, InterviewDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideInterviewDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
