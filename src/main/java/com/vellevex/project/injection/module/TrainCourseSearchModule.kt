/*
 * Hands Dagger's TrainCourseSearchMod instance back typed as TrainCourseSearchContract.Model, so
 * Dagger must already know how to build TrainCourseSearchMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainCourseSearchContract
import com.vellevex.project.mvp.model.TrainCourseSearchMod
import dagger.Module
import dagger.Provides

@Module
class TrainCourseSearchModule {

    @Provides
    fun provideTrainCourseSearchModel(model: TrainCourseSearchMod): TrainCourseSearchContract.Model {
        return model
    }
}
