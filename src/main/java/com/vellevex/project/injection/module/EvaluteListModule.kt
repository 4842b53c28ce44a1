/*
 * Dagger module that serves EvaluteListMod wherever EvaluteListSubContract.Model is injected.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.EvaluteListSubContract
import com.vellevex.project.mvp.model.EvaluteListMod
import dagger.Module
import dagger.Provides

@Module
class EvaluteListModule {
    /**
     * The contract carries "Sub" but the provider does not; it returns the injected Mod unchanged.
     */
    @Provides
    fun provideEvaluteListModel(model: EvaluteListMod): EvaluteListSubContract.Model = model
}
