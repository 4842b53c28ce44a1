/*
 * Dagger module whose one provider binds AdminLicenseEditContract.Model to the AdminLicenseEditMod
 * it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.AdminLicenseEditContract
import com.vellevex.project.mvp.model.AdminLicenseEditMod
import dagger.Module
import dagger.Provides

@Module
class AdminLicenseEditModule {
    @Provides
    fun provideAdminLicenseEditModel(model: AdminLicenseEditMod): AdminLicenseEditContract.Model = model
}
