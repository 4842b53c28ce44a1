/*
 * Dagger module exposing MyInfoBasicMod as the MyInfoBasicContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.MyInfoBasicContract
import com.vellevex.user.mvp.model.MyInfoBasicMod
import dagger.Module
import dagger.Provides

@Module
class MyInfoBasicModule {
    /**
     * Unscoped, so Dagger calls this for every injection request.
     */
    @Provides
    fun provideModel(model: MyInfoBasicMod): MyInfoBasicContract.Model {
        return model
    }
}
