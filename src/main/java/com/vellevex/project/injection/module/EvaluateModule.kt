/*
 * Dagger module that binds EvaluateContract.Model to the concrete EvaluateMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.EvaluateContract
import com.vellevex.project.mvp.model.EvaluateMod
import dagger.Module
import dagger.Provides

@Module
class EvaluateModule {
    /**
     * The injected Mod comes back as it is, typed only as the interface.
     */
    @Provides
    fun provideEvaluateModel(model: EvaluateMod): EvaluateContract.Model = model
}
