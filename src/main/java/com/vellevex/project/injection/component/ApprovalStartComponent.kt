/*
 * Declares one inject method that accepts an ApprovalStartActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ApprovalStartActivity

interface ApprovalStartComponent {
    fun inject(activity: ApprovalStartActivity)
}
