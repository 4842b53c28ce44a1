/*
 * Dagger module that binds PerformanceAdjustContract.Model to PerformanceAdjustMod, so code asking
 * for the contract's model receives the concrete class.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceAdjustMod
import dagger.Module
import dagger.Provides

@Module
class PerformanceAdjustModule {
    /**
     * Scoped, so one component hands every requester the same model instance.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: PerformanceAdjustMod):PerformanceAdjustContract.Model{
        return model
    }
}
