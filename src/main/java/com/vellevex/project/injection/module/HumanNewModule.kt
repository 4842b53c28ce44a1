/*
 * Dagger module that binds HumanNewContract.Model to the concrete HumanNewMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.HumanNewContract
import com.vellevex.project.mvp.model.HumanNewMod
import dagger.Module
import dagger.Provides

@Module
class HumanNewModule {
    /**
     * The injected Mod is returned unchanged, typed as the interface.
     */
    @Provides
    fun provideHumanNewModel(model: HumanNewMod): HumanNewContract.Model = model
}
