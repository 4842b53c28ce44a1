/*
 * Dagger module exposing ClerkDetailInfoMod as the ClerkInfoContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.ClerkInfoContract
import com.vellevex.user.mvp.model.ClerkDetailInfoMod
import dagger.Module
import dagger.Provides

@Module
class ClerkDetailModule {

    /**
     * Returns the injected instance unchanged, typed as the interface.
     */
    @Provides
    fun provideModel(model: ClerkDetailInfoMod): ClerkInfoContract.Model {
        return model
    }
}
