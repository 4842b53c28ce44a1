/*
 * Exposes PersonalKPIMod as PersonalKPIContract.Model; the provider returns exactly the object it
 * receives.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PersonalKPIContract
import com.vellevex.project.mvp.model.PersonalKPIMod
import dagger.Module
import dagger.Provides

@Module
class PersonalKPIModule {
    @Provides
    fun providePersonalKPIModel(model: PersonalKPIMod): PersonalKPIContract.Model = model
}
