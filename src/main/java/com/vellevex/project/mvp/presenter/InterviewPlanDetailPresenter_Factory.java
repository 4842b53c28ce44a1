/*
 * Builds InterviewPlanDetailPresenter for injection; get() calls newInstance(), constructing a new
 * presenter on every request with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class InterviewPlanDetailPresenter_Factory implements Factory<InterviewPlanDetailPresenter> {
  @Override
  public InterviewPlanDetailPresenter get() {
    return newInstance();
  }

  public static InterviewPlanDetailPresenter newInstance() {
    return new InterviewPlanDetailPresenter();
  }
}
