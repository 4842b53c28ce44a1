/*
 * Produces InterviewEvaluteContract.Model on demand. get creates a module and an
 * InterviewEvaluteMod through their no-argument constructors and delegates to the static helper,
 * so nothing is kept between calls.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.InterviewEvaluteContract;
import com.vellevex.project.mvp.model.InterviewEvaluteMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewEvaluteModule_ProvideServiceFactory implements Factory<InterviewEvaluteContract.Model> {
  @Override
  public InterviewEvaluteContract.Model get() {
    return proxyProvideInterviewEvaluteModel(new InterviewEvaluteModule(), new InterviewEvaluteMod());
  }

  /**
   * Calls the module's provider and returns its value. A null return raises NullPointerException
   * carrying the message below instead of leaking null to the consumer.
   */
  public static InterviewEvaluteContract.Model proxyProvideInterviewEvaluteModel(InterviewEvaluteModule instance, InterviewEvaluteMod model) {
    return Preconditions.checkNotNull(
        instance.provideInterviewEvaluteModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
