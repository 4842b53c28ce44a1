/*
 * Declares one inject method whose target is LocationActivity, not a LocationSet class.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LocationActivity

interface LocationSetComponent {
    fun inject(activity: LocationActivity)
}
