/*
 * Dagger module that binds EmployeeApplySubEditContract.Model to an injected
 * EmployeeApplyEditSubMod.
 */
package com.vellevex.project.injection.module

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplySubEditContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditSubMod
import dagger.Module
import dagger.Provides

@Module
class EmployeeApplySubEditModule {
    /**
     * The Mod class and the contract use different word orders; the injected Mod is returned
     * unchanged as the interface.
     */
    @Provides
    fun provideEmployeeApplySubEditModel(model: EmployeeApplyEditSubMod): EmployeeApplySubEditContract.Model = model
}
