/*
 * Binds NewPartnerMod to NewPartnerContract.Model by passing the injected instance straight
 * through.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.NewPartnerContract
import com.vellevex.project.mvp.model.NewPartnerMod
import dagger.Module
import dagger.Provides

@Module
class NewPartnerModule {
    @Provides
    fun provideNewPartnerModel(model: NewPartnerMod): NewPartnerContract.Model = model
}
