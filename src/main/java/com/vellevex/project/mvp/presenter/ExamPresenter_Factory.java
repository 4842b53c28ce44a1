/*
 * Creates ExamPresenter for injection; get() calls newExamPresenter(), which builds a fresh
 * instance per request with no dependencies.
 */
package com.vellevex.project.mvp.presenter;

import dagger.internal.Factory;

public final class ExamPresenter_Factory implements Factory<ExamPresenter> {
  @Override
  public ExamPresenter get() {
    return newExamPresenter();
  }

  public static ExamPresenter newExamPresenter() {
    return new ExamPresenter();
  }
}
