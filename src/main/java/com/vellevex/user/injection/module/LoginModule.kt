/*
 * Dagger module exposing LoginModel as the LoginContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.LoginContract
import com.vellevex.user.mvp.model.LoginModel
import dagger.Module
import dagger.Provides

@Module
class LoginModule {
    /**
     * LoginModel must be obtainable from the Dagger graph.
     */
    @Provides
    fun provideModel(model: LoginModel): LoginContract.Model {
        return model
    }
}
