/*
 * Binds ProblemStatisticsDetailMod to the ProblemStatisticsDetailContract.Model interface by
 * returning the injected instance as it is, with no added behaviour.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ProblemStatisticsDetailContract
import com.vellevex.project.mvp.model.ProblemStatisticsDetailMod
import dagger.Module
import dagger.Provides

@Module
class ProblemStatisticsDetailModule {
    @Provides
    fun provideProblemStatisticsDetailModel(model: ProblemStatisticsDetailMod): ProblemStatisticsDetailContract.Model = model
}
