/*
 * Dagger module exposing MyInfoBasicEditMod as the MyInfoBasicEditContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.MyInfoBasicEditContract
import com.vellevex.user.mvp.model.MyInfoBasicEditMod
import dagger.Module
import dagger.Provides

@Module
class MyInfoBasicEditModule {
    /**
     * Returns the injected instance unchanged, so no object is built here.
     */
    @Provides
    fun provideModel(model: MyInfoBasicEditMod): MyInfoBasicEditContract.Model {
        return model
    }
}
