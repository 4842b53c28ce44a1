/*
 * Declares one inject method that accepts an ApprovalActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ApprovalActivity

interface ApprovalComponent {
    fun inject(activity: ApprovalActivity)
}
