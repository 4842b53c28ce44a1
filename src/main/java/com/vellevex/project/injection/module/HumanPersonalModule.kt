/*
 * Dagger module that makes HumanPersonalMod the injected HumanPersonalContract.Model.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.HumanPersonalContract
import com.vellevex.project.mvp.model.HumanPersonalMod
import dagger.Module
import dagger.Provides

@Module
class HumanPersonalModule {
    /**
     * The graph must supply the Mod; the same object is returned as the interface.
     */
    @Provides
    fun provideHumanPersonalModel(model: HumanPersonalMod): HumanPersonalContract.Model = model
}
