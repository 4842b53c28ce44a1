/*
 * Supplies the list model by returning the given ApplyModuleListMod as the contract's Model
 * interface, with no other setup.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection

import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListContract
import com.vellevex.project.ui.activity.ApplyModule.mvp.ApplyModuleListMod

class ApplyModuleListModule {

    fun provideListModel(model: ApplyModuleListMod): ApplyModuleListContract.Model {
        return model
    }
}
