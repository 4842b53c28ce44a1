/*
 * Binds QuestionListContract.Model to the QuestionListMod instance Dagger supplies, so dependents
 * see only the contract interface.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.QuestionListContract
import com.vellevex.project.mvp.model.QuestionListMod
import dagger.Module
import dagger.Provides

@Module
class QuestionListModule {

    @Provides
    fun provideQuestionListModel(model: QuestionListMod): QuestionListContract.Model {
        return model
    }
}
