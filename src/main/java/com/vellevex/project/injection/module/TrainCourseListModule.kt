/*
 * Returns the injected TrainCourseListMod as TrainCourseListContract.Model, so presenters request
 * the contract type rather than the class.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainCourseListContract
import com.vellevex.project.mvp.model.TrainCourseListMod
import dagger.Module
import dagger.Provides

@Module
class TrainCourseListModule {

    @Provides
    fun provideTrainCourseListModel(model: TrainCourseListMod): TrainCourseListContract.Model {
        return model
    }
}
