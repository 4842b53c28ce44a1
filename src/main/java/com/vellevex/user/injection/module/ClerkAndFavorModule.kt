/*
 * Dagger module exposing ClerkAndFavorMod as the ClerkAndFavorContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.ClerkAndFavorContract
import com.vellevex.user.mvp.model.ClerkAndFavorMod
import dagger.Module
import dagger.Provides

@Module
class ClerkAndFavorModule {

    /**
     * Dagger must be able to build ClerkAndFavorMod itself.
     */
    @Provides
    fun provideModel(model: ClerkAndFavorMod): ClerkAndFavorContract.Model {
        return model
    }
}
