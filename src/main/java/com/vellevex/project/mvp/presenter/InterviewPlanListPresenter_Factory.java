/*
 * Supplies InterviewPlanListPresenter for injection; get() delegates to newInstance(), which
 * returns a fresh argument-free presenter each time.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class InterviewPlanListPresenter_Factory implements Factory<InterviewPlanListPresenter> {
  @Override
  public InterviewPlanListPresenter get() {
    return newInstance();
  }

  public static InterviewPlanListPresenter newInstance() {
    return new InterviewPlanListPresenter();
  }
}
