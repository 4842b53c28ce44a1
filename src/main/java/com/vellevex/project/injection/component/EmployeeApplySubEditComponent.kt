/*
 * Declares one inject method taking EmployeeApplySubEditActivity from the EmployeeApply.activity
 * subpackage.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplySubEditActivity

interface EmployeeApplySubEditComponent {
    fun inject(activity: EmployeeApplySubEditActivity)
}
