/*
 * Maps PerformanceMod onto PerformanceContract.Model; the provider passes the injected object
 * through as is.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PerformanceContract
import com.vellevex.project.mvp.model.PerformanceMod
import dagger.Module
import dagger.Provides

@Module
class PerformanceModule {
    @Provides
    fun providePerformanceModel(model: PerformanceMod): PerformanceContract.Model = model
}
