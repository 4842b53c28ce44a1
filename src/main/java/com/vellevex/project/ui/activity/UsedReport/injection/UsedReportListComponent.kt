/*
 * Declares the single injection entry point that supplies the dependencies of
 * UsedReportListActivity.
 */
package com.vellevex.project.ui.activity.UsedReport.injection

import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListActivity

interface UsedReportListComponent {
    fun inject(activity: UsedReportListActivity)
}
