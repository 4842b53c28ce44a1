/*
 * Maps PersonnelInfoMod onto PersonnelInfoContract.Model; the provider returns its argument
 * unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PersonnelInfoContract
import com.vellevex.project.mvp.model.PersonnelInfoMod
import dagger.Module
import dagger.Provides

@Module
class PersonnelInfoModule {
    @Provides
    fun providePersonnelInfoModel(model: PersonnelInfoMod): PersonnelInfoContract.Model = model
}
