/*
 * Declares a single inject method whose only argument is the ProblemStatisticsDetailActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProblemStatisticsDetailActivity

interface ProblemStatisticsDetailComponent {
    fun inject(activity: ProblemStatisticsDetailActivity)
}
