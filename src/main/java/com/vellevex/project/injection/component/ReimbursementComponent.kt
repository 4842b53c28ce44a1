/*
 * Declares a single inject method whose only argument is the ReimbursementAddActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ReimbursementAddActivity

interface ReimbursementComponent {
    fun inject(activity: ReimbursementAddActivity)
}
