/*
 * Binds InterviewDetailMod as the implementation of InterviewDetailContract.Model by returning the
 * injected instance unchanged, with no wrapping.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.InterviewDetailContract
import com.vellevex.project.mvp.model.InterviewDetailMod
import dagger.Module
import dagger.Provides

@Module
class InterviewDetailModule {
    @Provides
    fun provideInterviewDetailModel(model: InterviewDetailMod): InterviewDetailContract.Model = model
}
