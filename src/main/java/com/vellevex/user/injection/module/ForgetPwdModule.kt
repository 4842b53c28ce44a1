/*
 * Dagger module exposing ForgetPwdMod as the ForgetPwdContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.ForgetPwdContract
import com.vellevex.user.mvp.model.ForgetPwdMod
import dagger.Module
import dagger.Provides

@Module
class ForgetPwdModule {
    /**
     * Unscoped, so Dagger calls this for each injection request.
     */
    @Provides
    fun provideModel(model: ForgetPwdMod): ForgetPwdContract.Model {
        return model
    }
}
