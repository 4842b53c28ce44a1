/*
 * Dagger factory for QuestionEditContract.Model. get() creates a new QuestionEditModule and a new
 * QuestionEditMod on each call and delegates to provideService, so each call returns a distinct
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.QuestionEditContract;
import com.vellevex.project.mvp.model.QuestionEditMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionEditModule_ProvideServiceFactory implements Factory<QuestionEditContract.Model> {
  @Override
  public QuestionEditContract.Model get() {
    return provideService(new QuestionEditModule(), new QuestionEditMod());
  }

  public static QuestionEditContract.Model provideService(QuestionEditModule instance, QuestionEditMod model) {
    // A null module result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideQuestionEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
