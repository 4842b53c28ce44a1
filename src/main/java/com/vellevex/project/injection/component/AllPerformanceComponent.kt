/*
 * Declares one inject method that accepts an AllPerformanceActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AllPerformanceActivity

interface AllPerformanceComponent {
    fun inject(activity: AllPerformanceActivity)
}
