/*
 * Supplies the model for the used-report list screen by handing back the given UsedReportListMod
 * as the contract's Model type.
 */
package com.vellevex.project.ui.activity.UsedReport.injection

import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListContract
import com.vellevex.project.ui.activity.UsedReport.mvp.UsedReportListMod

class UsedReportListModule  {
    fun provideModel(model: UsedReportListMod): UsedReportListContract.Model {
        return model
    }
}
