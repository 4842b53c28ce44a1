/*
 * Yields InterviewPlanListContract.Model without caching. get creates a new
 * InterviewPlanListModule and InterviewPlanListMod each time, so every request receives its own
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.InterviewPlanListContract;
import com.vellevex.project.mvp.model.InterviewPlanListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewPlanListModule_ProvideServiceFactory implements Factory<InterviewPlanListContract.Model> {
  @Override
  public InterviewPlanListContract.Model get() {
    return proxyProvideInterviewPlanListModel(new InterviewPlanListModule(), new InterviewPlanListMod());
  }

  /**
   * Runs the module's provider and guards its output: a null result throws NullPointerException
   * with the message below rather than being returned.
   */
  public static InterviewPlanListContract.Model proxyProvideInterviewPlanListModel(InterviewPlanListModule instance, InterviewPlanListMod model) {
    return Preconditions.checkNotNull(
        instance.provideInterviewPlanListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
