/*
 * Dagger module that binds ProjectPerformanceEditContract.Model to ProjectPerformanceEditMod, so
 * edit screen code receives that concrete model, one instance per component.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.ProjectPerformanceEditMod
import dagger.Module
import dagger.Provides

@Module
class ProjectPerformanceEditModule {

    @ActivityScope
    @Provides
    fun provideModel(model: ProjectPerformanceEditMod):ProjectPerformanceEditContract.Model{
        return model
    }
}
