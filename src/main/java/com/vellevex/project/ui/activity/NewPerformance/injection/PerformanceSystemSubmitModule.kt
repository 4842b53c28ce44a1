/*
 * Dagger module that binds PerformanceSystemSubmitContract.Model to PerformanceSystemSubmitMod, so
 * the submit presenter's model is that class, one instance per component.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitContract
import com.vellevex.project.ui.activity.NewPerformance.mvp.PerformanceSystemSubmitMod
import dagger.Module
import dagger.Provides

@Module
class PerformanceSystemSubmitModule {
    @ActivityScope
    @Provides
    fun provideModel(model: PerformanceSystemSubmitMod): PerformanceSystemSubmitContract.Model {
        return model
    }
}
