/*
 * Binds PartnerListMod to the PartnerListContract.Model interface by returning the injected
 * instance unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.PartnerListContract
import com.vellevex.project.mvp.model.PartnerListMod
import dagger.Module
import dagger.Provides

@Module
class PartnerListModule {
    @Provides
    fun providePartnerListModel(model: PartnerListMod): PartnerListContract.Model = model
}
