/*
 * Supplies the list screen's model: provideModel returns the given EmployeeApplyListMod unchanged,
 * typed as the contract's Model interface.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.module

import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract
import com.vellevex.project.ui.activity.EmployeeApply.mvp.model.EmployeeApplyListMod

class EmployeeApplyListModule {

    fun provideModel(model: EmployeeApplyListMod): EmployeeApplyListContract.Model {
        return model
    }
}
