/*
 * Maps the concrete list model to the contract's Model type: provideModel returns the instance it
 * receives, typed as the interface.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionListContract
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionListMod

class SpecialOparetionListModule {

    fun provideModel(model: SpecialOparetionListMod): SpecialOparetionListContract.Model {
        return model
    }
}
