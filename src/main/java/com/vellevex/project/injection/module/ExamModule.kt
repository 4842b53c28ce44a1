/*
 * Dagger module that binds ExamContract.Model to an injected ExamMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ExamContract
import com.vellevex.project.mvp.model.ExamMod
import dagger.Module
import dagger.Provides

@Module
class ExamModule {
    /**
     * Passes the graph-built Mod through as the interface.
     */
    @Provides
    fun provideExamModel(model: ExamMod): ExamContract.Model = model
}
