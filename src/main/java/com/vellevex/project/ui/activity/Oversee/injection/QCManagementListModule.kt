/*
 * provideModel hands back the given QCManagementListMod instance as-is, exposed only through the
 * list contract's Model type.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListContract
import com.vellevex.project.ui.activity.Oversee.mvp.QCManagementListMod

class QCManagementListModule {

    fun provideModel(model: QCManagementListMod): QCManagementListContract.Model = model
}
