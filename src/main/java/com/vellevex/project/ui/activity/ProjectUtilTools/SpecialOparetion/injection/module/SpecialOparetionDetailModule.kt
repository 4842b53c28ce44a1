/*
 * Maps the concrete detail model to the contract's Model type: provideModel hands back the very
 * instance it receives, only typed as the interface.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.injection.module

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.contract.SpecialOparetionDetailContract
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.mvp.model.SpecialOparetionDetailMod

class SpecialOparetionDetailModule {

    fun provideModel(model: SpecialOparetionDetailMod): SpecialOparetionDetailContract.Model {
        return model
    }
}
