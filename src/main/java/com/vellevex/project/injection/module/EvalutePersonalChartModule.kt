/*
 * Dagger module mapping EvalutePersonalChartContract.Model onto an injected
 * EvalutePersonalChartMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.EvalutePersonalChartContract
import com.vellevex.project.mvp.model.EvalutePersonalChartMod
import dagger.Module
import dagger.Provides

@Module
class EvalutePersonalChartModule {
    /**
     * The graph must build the Mod; the same object is returned as the interface.
     */
    @Provides
    fun provideEvalutePersonalChartModel(model: EvalutePersonalChartMod): EvalutePersonalChartContract.Model = model
}
