/*
 * Declares a single inject method whose only argument is the TrainStatisticsCourseFragment to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.TrainStatisticsCourseFragment

interface TrainStatisticsCourseComponent {
    fun inject(fragment: TrainStatisticsCourseFragment)
}
