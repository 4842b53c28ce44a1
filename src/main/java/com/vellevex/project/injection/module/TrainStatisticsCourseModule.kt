/*
 * Provides the course-list model contract from TrainCourseListMod under a statistics-named module.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.TrainCourseListContract
import com.vellevex.project.mvp.model.TrainCourseListMod
import dagger.Module
import dagger.Provides

@Module
class TrainStatisticsCourseModule {

    /**
     * Binds the same type as TrainCourseListModule, so Dagger rejects any component that installs
     * both modules.
     */
    @Provides
    fun provideTrainStatisticsCourseModel(model: TrainCourseListMod): TrainCourseListContract.Model {
        return model
    }
}
