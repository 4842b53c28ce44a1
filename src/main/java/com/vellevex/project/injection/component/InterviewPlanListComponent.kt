/*
 * Declares one inject method that takes an InterviewPlanListFragment instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.InterviewPlanListFragment

interface InterviewPlanListComponent {
    fun inject(fragment: InterviewPlanListFragment)
}
