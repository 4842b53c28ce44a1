/*
 * Declares one inject method that takes an EvalutePersonalChartFragment instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.EvalutePersonalChartFragment

interface EvalutePersonalChartComponent {
    fun inject(fragment: EvalutePersonalChartFragment)
}
