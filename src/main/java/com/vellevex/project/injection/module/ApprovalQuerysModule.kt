/*
 * Dagger module whose one provider binds ApprovalQuerysContract.Model to the ApprovalQuerysMod it
 * is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ApprovalQuerysContract
import com.vellevex.project.mvp.model.ApprovalQuerysMod
import dagger.Module
import dagger.Provides

@Module
class ApprovalQuerysModule {
    @Provides
    fun provideApprovalQuerysModel(model: ApprovalQuerysMod): ApprovalQuerysContract.Model = model
}
