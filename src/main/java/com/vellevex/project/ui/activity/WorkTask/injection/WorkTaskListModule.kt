/*
 * Exposes WorkTaskListMod as the WorkTaskListContract.Model interface, returning the given
 * instance unchanged so consumers see only the contract.
 */
package com.vellevex.project.ui.activity.WorkTask.injection

import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListContract
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskListMod

class WorkTaskListModule {
    fun provideWorkTaskListModel(model: WorkTaskListMod): WorkTaskListContract.Model = model
}
