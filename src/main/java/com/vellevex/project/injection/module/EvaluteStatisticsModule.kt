/*
 * Dagger module that makes EvaluteStatisticsMod the injected EvaluteStatisticsContract.Model.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.EvaluteStatisticsContract
import com.vellevex.project.mvp.model.EvaluteStatisticsMod
import dagger.Module
import dagger.Provides

@Module
class EvaluteStatisticsModule {
    /**
     * The same Mod instance Dagger supplies comes back typed as the interface.
     */
    @Provides
    fun provideEvaluteStatisticsModel(model: EvaluteStatisticsMod): EvaluteStatisticsContract.Model = model
}
