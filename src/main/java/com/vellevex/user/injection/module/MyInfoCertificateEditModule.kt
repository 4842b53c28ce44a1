/*
 * Dagger module exposing MyInfoCertificateEditMod as the MyInfoCertificateEditContract.Model.
 */
package com.vellevex.user.injection.module

import com.vellevex.user.mvp.contract.MyInfoCertificateEditContract
import com.vellevex.user.mvp.model.MyInfoCertificateEditMod
import dagger.Module
import dagger.Provides

@Module
class MyInfoCertificateEditModule {
    /**
     * MyInfoCertificateEditMod must be providable by Dagger, otherwise the graph fails to compile.
     */
    @Provides
    fun provideModel(model: MyInfoCertificateEditMod): MyInfoCertificateEditContract.Model {
        return model
    }
}
