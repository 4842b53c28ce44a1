/*
 * Declares one inject method that accepts an InterviewEvaluteActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.InterviewEvaluteActivity

interface InterviewEvaluteComponent {
    fun inject(activity: InterviewEvaluteActivity)
}
