/*
 * Dagger module that binds ProjectPerformanceListContract.Model to ProjectPerformanceListMod. Both
 * the list activity component and the department adjust list component install it.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceListMod
import dagger.Module
import dagger.Provides

@Module
class ProjectPerformanceListModule {


    @ActivityScope
    @Provides
    fun provideModel(model: ProjectPerformanceListMod):ProjectPerformanceListContract.Model{
        return model
    }
}
