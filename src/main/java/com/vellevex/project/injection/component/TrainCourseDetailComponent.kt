/*
 * Declares a single inject method whose only argument is the TrainCourseDetailActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.TrainCourseDetailActivity

interface TrainCourseDetailComponent {
    fun inject(activity: TrainCourseDetailActivity)
}
