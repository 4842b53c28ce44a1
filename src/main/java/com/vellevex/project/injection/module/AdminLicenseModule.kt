/*
 * Dagger module whose one provider binds AdminLicenseContract.Model to the AdminLicenseMod it is
 * given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AdminLicenseContract
import com.vellevex.project.mvp.model.AdminLicenseMod
import dagger.Module
import dagger.Provides

@Module
class AdminLicenseModule {
    @Provides
    fun provideAdminLicenseModel(model: AdminLicenseMod): AdminLicenseContract.Model = model
}
