/*
 * Dagger module that binds QuestionDetailContract.Model to QuestionDetailMod. Its provider returns
 * the received model object as is.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.QuestionDetailContract
import com.vellevex.project.mvp.model.QuestionDetailMod
import dagger.Module
import dagger.Provides

@Module
class QuestionDetailModule {
    @Provides
    fun provideQuestionDetailModel(model: QuestionDetailMod): QuestionDetailContract.Model = model
}
