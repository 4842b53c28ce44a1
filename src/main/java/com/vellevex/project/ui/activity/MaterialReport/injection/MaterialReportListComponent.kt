/*
 * Declares a single inject method that takes a MaterialReportListActivity as its target.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportListActivity

interface MaterialReportListComponent {
    fun inject(activity: MaterialReportListActivity)
}
