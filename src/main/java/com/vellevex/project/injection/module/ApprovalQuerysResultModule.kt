/*
 * Dagger module whose one provider binds ApprovalQuerysResultContract.Model to the
 * ApprovalQuerysResultMod it is given, returning that same object unchanged.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ApprovalQuerysResultContract
import com.vellevex.project.mvp.model.ApprovalQuerysResultMod
import dagger.Module
import dagger.Provides

@Module
class ApprovalQuerysResultModule {
    @Provides
    fun provideApprovalQuerysResultModel(model: ApprovalQuerysResultMod): ApprovalQuerysResultContract.Model = model
}
