/*
 * Dagger module that makes DraftMod the injected DraftContract.Model.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.DraftContract
import com.vellevex.project.mvp.model.DraftMod
import dagger.Module
import dagger.Provides

@Module
class DraftModule {
    /**
     * Passes the graph-built Mod through, typed as the interface.
     */
    @Provides
    fun provideDraftModel(model: DraftMod): DraftContract.Model = model
}
