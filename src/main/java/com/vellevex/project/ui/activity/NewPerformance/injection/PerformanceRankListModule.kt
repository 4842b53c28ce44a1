/*
 * Dagger module that binds PerformanceRankListContract.Model to PerformanceRankListMod. Both rank
 * list components install it, and each component keeps its own scoped model instance.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceRankListMod
import dagger.Module
import dagger.Provides

@Module
class PerformanceRankListModule {

    @ActivityScope
    @Provides
    fun provideModel(model: PerformanceRankListMod):PerformanceRankListContract.Model{
        return model
    }
}
