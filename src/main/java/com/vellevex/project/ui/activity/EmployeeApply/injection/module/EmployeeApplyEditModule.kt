/*
 * Supplies the edit screen's model: provideModel returns the given EmployeeApplyEditMod unchanged,
 * typed as the contract's Model interface.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.module

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyEditContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyEditMod

class EmployeeApplyEditModule {

    fun provideModel(model: EmployeeApplyEditMod): EmployeeApplyEditContract.Model {
        return model
    }
}
