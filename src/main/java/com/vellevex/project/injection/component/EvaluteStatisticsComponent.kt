/*
 * Declares one inject method whose parameter, though named activity, is
 * EvaluteStatisticsFragement.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.EvaluteStatisticsFragement

interface EvaluteStatisticsComponent {
    fun inject(activity: EvaluteStatisticsFragement)
}
