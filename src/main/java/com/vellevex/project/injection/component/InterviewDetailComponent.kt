/*
 * Declares one inject method that accepts an InterviewDetailActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.InterviewDetailActivity

interface InterviewDetailComponent {
    fun inject(activity: InterviewDetailActivity)
}
