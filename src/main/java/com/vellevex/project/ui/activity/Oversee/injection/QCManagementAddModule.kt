/*
 * provideModel returns the given QCManagementAddMod unchanged, typed as the add contract's Model
 * interface.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddContract
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementAddMod

class QCManagementAddModule {

    fun provideModel(model: QCManagementAddMod): QCManagementAddContract.Model = model
}
