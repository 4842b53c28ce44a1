/*
 * Dagger module, named EvalutePersonalListMoudel, that binds EvalutePersonalListContract.Model to
 * EvalutePersonalListMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.EvalutePersonalListContract
import com.vellevex.project.mvp.model.EvalutePersonalListMod
import dagger.Module
import dagger.Provides

@Module
class EvalutePersonalListMoudel {
    /**
     * Returns the injected Mod unchanged, widened to the contract interface.
     */
    @Provides
    fun provideEvalutePersonalListModel(model: EvalutePersonalListMod): EvalutePersonalListContract.Model = model
}
