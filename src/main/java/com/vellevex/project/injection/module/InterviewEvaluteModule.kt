/*
 * Exposes InterviewEvaluteMod under the InterviewEvaluteContract.Model type. The provider hands
 * back the very object it receives, so consumers get exactly the injected instance.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.InterviewEvaluteContract
import com.vellevex.project.mvp.model.InterviewEvaluteMod
import dagger.Module
import dagger.Provides

@Module
class InterviewEvaluteModule {
    @Provides
    fun provideInterviewEvaluteModel(model: InterviewEvaluteMod): InterviewEvaluteContract.Model = model
}
