/*
 * Declares one inject method that takes an EmployeeApplyEditActivity instance.
 */
package com.vellevex.project.ui.activity.EmployeeApply.injection.component

import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyEditActivity

interface EmployeeApplyEditComponent {
    fun inject(app: EmployeeApplyEditActivity)
}
