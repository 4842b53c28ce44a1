/*
 * Dagger module whose one provider binds AllPerformanceContract.Model to the AllPerformanceMod it
 * is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AllPerformanceContract
import com.vellevex.project.mvp.model.AllPerformanceMod
import dagger.Module
import dagger.Provides

@Module
class AllPerformanceModule {
    @Provides
    fun provideAllPerformanceModel(model: AllPerformanceMod): AllPerformanceContract.Model = model
}
