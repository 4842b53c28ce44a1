/*
 * Supplies ExamContract.Model. get() makes the module and an ExamMod itself, and the static helper
 * runs the provider and null-checks.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.ExamContract;
import com.vellevex.project.mvp.model.ExamMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamModule_ProvideServiceFactory implements Factory<ExamContract.Model> {
  /**
   * Each call builds new instances, so nothing is shared.
   */
  @Override
  public ExamContract.Model get() {
    return provideExamModel(new ExamModule(), new ExamMod());
  }

  /**
   * Returns the given model via the provider; null throws NullPointerException.
   */
  public static ExamContract.Model provideExamModel(ExamModule instance, ExamMod model) {
    return Preconditions.checkNotNull(
        instance.provideExamModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
