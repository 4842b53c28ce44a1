/*
 * Declares a single inject method whose only argument is the TrainCourseSearchActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.TrainCourseSearchActivity

interface TrainCourseSearchComponent {
    fun inject(activity: TrainCourseSearchActivity)
}
