/*
 * Dagger module whose provider binds ApprovalContract.Model to the ApprovalMod it is given,
 * returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ApprovalContract
import com.vellevex.project.mvp.model.ApprovalMod
import dagger.Module
import dagger.Provides

@Module
class ApprovalModule {
    @Provides
    fun provideApprovalModel(model: ApprovalMod): ApprovalContract.Model = model
}
