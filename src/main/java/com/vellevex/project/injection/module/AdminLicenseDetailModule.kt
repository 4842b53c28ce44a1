/*
 * Dagger module whose one provider binds AdminLicenseDetailContract.Model to the
 * AdminLicenseDetailMod it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AdminLicenseDetailContract
import com.vellevex.project.mvp.model.AdminLicenseDetailMod
import dagger.Module
import dagger.Provides

@Module
class AdminLicenseDetailModule {
    @Provides
    fun provideAdminLicenseDetailModel(model: AdminLicenseDetailMod): AdminLicenseDetailContract.Model = model
}
