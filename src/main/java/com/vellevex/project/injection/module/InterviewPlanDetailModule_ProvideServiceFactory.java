/*
 * Supplies InterviewPlanDetailContract.Model. get constructs a fresh module and
 * InterviewPlanDetailMod on every call and hands them to the static helper, so no instance is
 * shared across calls.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.InterviewPlanDetailContract;
import com.vellevex.project.mvp.model.InterviewPlanDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewPlanDetailModule_ProvideServiceFactory implements Factory<InterviewPlanDetailContract.Model> {
  @Override
  public InterviewPlanDetailContract.Model get() {
    return proxyProvideInterviewPlanDetailModel(new InterviewPlanDetailModule(), new InterviewPlanDetailMod());
  }

  /**
   * Usable directly with caller-supplied module and model. Returns the provider's value, or throws
   * NullPointerException with the message below if that value is null.
   */
  public static InterviewPlanDetailContract.Model proxyProvideInterviewPlanDetailModel(InterviewPlanDetailModule instance, InterviewPlanDetailMod model) {
    return Preconditions.checkNotNull(
        instance.provideInterviewPlanDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
