/*
 * Declares one inject method that accepts an InterviewPlanDetailActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.InterviewPlanDetailActivity

interface InterviewPlanDetailComponent {
    fun inject(activity: InterviewPlanDetailActivity)
}
