/*
 * Binds InterviewPlanDetailMod to the InterviewPlanDetailContract.Model interface by returning the
 * injected model object itself, unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.InterviewPlanDetailContract
import com.vellevex.project.mvp.model.InterviewPlanDetailMod
import dagger.Module
import dagger.Provides

@Module
class InterviewPlanDetailModule {
    @Provides
    fun provideInterviewPlanDetailModel(model: InterviewPlanDetailMod): InterviewPlanDetailContract.Model = model
}
