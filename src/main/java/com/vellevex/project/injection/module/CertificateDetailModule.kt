/*
 * Dagger module whose one provider binds CertificateDetailContract.Model to the
 * CertificateDetailMod it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.CertificateDetailContract
import com.vellevex.project.mvp.model.CertificateDetailMod
import dagger.Module
import dagger.Provides

@Module
class CertificateDetailModule {
    @Provides
    fun provideCertificateDetailModel(model: CertificateDetailMod): CertificateDetailContract.Model = model
}
