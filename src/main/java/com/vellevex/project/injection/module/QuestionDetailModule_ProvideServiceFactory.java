/*
 * Dagger factory for QuestionDetailContract.Model. Each get() call builds a new
 * QuestionDetailModule and a new QuestionDetailMod and passes them to provideService, so every
 * call yields a separate model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.QuestionDetailContract;
import com.vellevex.project.mvp.model.QuestionDetailMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailModule_ProvideServiceFactory implements Factory<QuestionDetailContract.Model> {
  @Override
  public QuestionDetailContract.Model get() {
    return provideService(new QuestionDetailModule(), new QuestionDetailMod());
  }

  public static QuestionDetailContract.Model provideService(QuestionDetailModule instance, QuestionDetailMod model) {
    // If provideQuestionDetailModel returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideQuestionDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
