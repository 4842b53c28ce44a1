/*
 * Declares a single inject method whose only argument is the TrainCourseListActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.TrainCourseListActivity

interface TrainCourseListComponent {
    fun inject(activity: TrainCourseListActivity)
}
