/*
 * Hands Dagger's TrainCourseDetailMod instance back typed as TrainCourseDetailContract.Model, so
 * Dagger must already know how to build TrainCourseDetailMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainCourseDetailContract
import com.vellevex.project.mvp.model.TrainCourseDetailMod
import dagger.Module
import dagger.Provides

@Module
class TrainCourseDetailModule {

    @Provides
    fun provideTrainCourseDetailModel(model: TrainCourseDetailMod): TrainCourseDetailContract.Model {
        return model
    }
}
