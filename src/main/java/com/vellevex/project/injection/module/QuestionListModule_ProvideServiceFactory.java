/*
 * Dagger factory for QuestionListContract.Model. Every get() call creates a new QuestionListModule
 * and a new QuestionListMod and passes them to provideService, so each call yields a separate
 * model.
 */
package com.vellevex.project.injection.module;

import com.vellevex.project.mvp.contract.QuestionListContract;
import com.vellevex.project.mvp.model.QuestionListMod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionListModule_ProvideServiceFactory implements Factory<QuestionListContract.Model> {
  @Override
  public QuestionListContract.Model get() {
    return provideService(new QuestionListModule(), new QuestionListMod());
  }

  public static QuestionListContract.Model provideService(QuestionListModule instance, QuestionListMod model) {
    // If provideQuestionListModel returns null, checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideQuestionListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
