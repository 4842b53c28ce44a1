/*
 * Declares one inject method that accepts an ApprovalQuerysActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ApprovalQuerysActivity

interface ApprovalQuerysComponent {
    fun inject(activity: ApprovalQuerysActivity)
}
