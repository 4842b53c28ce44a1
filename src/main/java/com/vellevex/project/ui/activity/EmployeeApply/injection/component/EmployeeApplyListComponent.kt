/*
 * Declares one inject method that takes an EmployeeApplyListActivity instance.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.component

import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyListActivity

interface EmployeeApplyListComponent {
    fun inject(app: EmployeeApplyListActivity)
}
