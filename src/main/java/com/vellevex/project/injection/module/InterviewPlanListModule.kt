/*
 * Exposes InterviewPlanListMod as InterviewPlanListContract.Model; the provider simply returns the
 * object it is given.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.InterviewPlanListContract
import com.vellevex.project.mvp.model.InterviewPlanListMod
import dagger.Module
import dagger.Provides

@Module
class InterviewPlanListModule {
    @Provides
    fun provideInterviewPlanListModel(model: InterviewPlanListMod): InterviewPlanListContract.Model = model
}
