/*
 * Dagger module mapping HumanNowContract.Model onto an injected HumanNowMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.HumanNowContract
import com.vellevex.project.mvp.model.HumanNowMod
import dagger.Module
import dagger.Provides

@Module
class HumanNowModule {
    /**
     * Returns the same Mod that Dagger builds, widened to the interface.
     */
    @Provides
    fun provideHumanNowModel(model: HumanNowMod): HumanNowContract.Model = model
}
