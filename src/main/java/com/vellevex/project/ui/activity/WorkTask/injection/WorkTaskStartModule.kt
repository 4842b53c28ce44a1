/*
 * Exposes WorkTaskStartMod as the WorkTaskStartContract.Model interface, returning the given
 * instance unchanged so consumers see only the contract.
 */
package com.vellevex.project.ui.activity.WorkTask.injection

import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartContract
import com.vellevex.project.ui.activity.WorkTask.mvp.WorkTaskStartMod

class WorkTaskStartModule {
    fun provideWorkTaskStartModel(model: WorkTaskStartMod): WorkTaskStartContract.Model = model
}
