/*
 * Declares a single inject method that takes a MaterialReportUnitListActivity as its target.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportUnitListActivity

interface MaterialReportUnitListComponent {
    fun inject(activity: MaterialReportUnitListActivity)
}
