/*
 * Dagger module exposing MyInfoCertificateMod as the MyInfoCertificateContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.MyInfoCertificateContract
import com.vellevex.user.mvp.model.MyInfoCertificateMod
import dagger.Module
import dagger.Provides

@Module
class MyInfoCertificateModule {
    /**
     * Returns the injected instance unchanged, typed as the contract interface.
     */
    @Provides
    fun provideModel(model: MyInfoCertificateMod): MyInfoCertificateContract.Model {
        return model
    }
}
