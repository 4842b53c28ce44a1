/*
 * Dagger module that binds QuestionEditContract.Model to QuestionEditMod. Its provider returns the
 * injected model object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.QuestionEditContract
import com.vellevex.project.mvp.model.QuestionEditMod
import dagger.Module
import dagger.Provides

@Module
class QuestionEditModule {
    @Provides
    fun provideQuestionEditModel(model: QuestionEditMod): QuestionEditContract.Model = model
}
