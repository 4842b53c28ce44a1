/*
 * Declares a single inject method whose only argument is the TrainStatisticsPersonalFragment to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.TrainStatisticsPersonalFragment

interface TrainStatisticsPersonalComponent {
    fun inject(fragment: TrainStatisticsPersonalFragment)
}
