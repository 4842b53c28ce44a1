/*
 * Binds NewApprovalMod to the NewApprovalContract.Model interface by returning the injected object
 * unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.NewApprovalContract
import com.vellevex.project.mvp.model.NewApprovalMod
import dagger.Module
import dagger.Provides

@Module
class NewApprovalModule {
    @Provides
    fun provideNewApprovalModel(model: NewApprovalMod): NewApprovalContract.Model = model
}
