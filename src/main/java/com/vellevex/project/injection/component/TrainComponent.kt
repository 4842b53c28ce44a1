/*
 * Declares a single inject method whose only argument is the TrainActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.TrainActivity

interface TrainComponent {
    fun inject(activity: TrainActivity)
}
