/*
 * Hands Dagger's ReimbursementMod instance back typed as ReimbursementContract.Model, so Dagger
 * must already know how to build ReimbursementMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.mvp.contract.ReimbursementContract
import com.vellevex.project.mvp.model.ReimbursementMod
import dagger.Module
import dagger.Provides

@Module
class ReimbursementModule {
    @Provides
    fun provideReimbursementModel(model: ReimbursementMod): ReimbursementContract.Model {
        return model
    }
}
