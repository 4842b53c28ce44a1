/*
 * Dagger module whose one provider binds ApprovalStartContract.Model to the ApprovalStartMod it is
 * given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ApprovalStartContract
import com.vellevex.project.mvp.model.ApprovalStartMod
import dagger.Module
import dagger.Provides

@Module
class ApprovalStartModule {
    @Provides
    fun provideApprovalStartModel(model: ApprovalStartMod): ApprovalStartContract.Model = model
}
