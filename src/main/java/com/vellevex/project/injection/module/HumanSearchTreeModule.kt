/*
 * Dagger module that binds HumanSearchTreeContract.Model to an injected HumanSearchTreeMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.HumanSearchTreeContract
import com.vellevex.project.mvp.model.HumanSearchTreeMod
import dagger.Module
import dagger.Provides

@Module
class HumanSearchTreeModule {
    /**
     * The injected Mod is returned unchanged, typed only as the contract interface.
     */
    @Provides
    fun provideHumanSearchTreeModel(model: HumanSearchTreeMod): HumanSearchTreeContract.Model = model
}
