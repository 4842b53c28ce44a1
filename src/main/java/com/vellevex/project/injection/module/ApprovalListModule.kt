/*
 * Dagger module whose one provider binds ApprovalListContract.Model to the ApprovalListMod it is
 * given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ApprovalListContract
import com.vellevex.project.mvp.model.ApprovalListMod
import dagger.Module
import dagger.Provides

@Module
class ApprovalListModule {
    @Provides
    fun provideApprovalListModel(model: ApprovalListMod): ApprovalListContract.Model = model
}
