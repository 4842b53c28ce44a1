/*
 * Declares a single inject method whose only argument is the PersonalKPIActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PersonalKPIActivity

interface PersonalKPIComponent {
    fun inject(activity: PersonalKPIActivity)
}
