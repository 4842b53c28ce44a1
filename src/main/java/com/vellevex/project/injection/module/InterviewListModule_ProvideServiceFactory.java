/*
 * Builds InterviewListContract.Model instances. Each get call allocates a new InterviewListModule
 * and InterviewListMod, so two calls return two separate models.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.InterviewListContract;
import com.vellevex.project.mvp.model.InterviewListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewListModule_ProvideServiceFactory implements Factory<InterviewListContract.Model> {
  @Override
  public InterviewListContract.Model get() {
    return proxyProvideInterviewListModel(new InterviewListModule(), new InterviewListMod());
  }

  /**
   * Delegates to the module's provider, then null-checks the result; a null value throws
   * NullPointerException with the message below.
   */
  public static InterviewListContract.Model proxyProvideInterviewListModel(InterviewListModule instance, InterviewListMod model) {
    return Preconditions.checkNotNull(
        instance.provideInterviewListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
