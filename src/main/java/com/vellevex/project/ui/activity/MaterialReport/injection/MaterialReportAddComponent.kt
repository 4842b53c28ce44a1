/*
 * Declares a single inject method that takes a MaterialReportAddActivity as its target.
 */
package com.vellevex.project.ui.activity.MaterialReport.injection

import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportAddActivity

interface MaterialReportAddComponent {
    fun inject(activity: MaterialReportAddActivity)
}
