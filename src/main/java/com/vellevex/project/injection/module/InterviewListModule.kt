/*
 * Maps InterviewListMod onto InterviewListContract.Model; the provider returns its argument as is,
 * adding no logic.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.InterviewListContract
import com.vellevex.project.mvp.model.InterviewListMod
import dagger.Module
import dagger.Provides

@Module
class InterviewListModule {
    @Provides
    fun provideInterviewListModel(model: InterviewListMod): InterviewListContract.Model = model
}
