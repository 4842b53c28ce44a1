/*
 * Declares a single inject method whose only argument is the PerformanceActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PerformanceActivity

interface PerformanceComponent {
    fun inject(activity: PerformanceActivity)
}
