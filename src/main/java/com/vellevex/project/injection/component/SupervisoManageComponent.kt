/*
 * Declares a single inject method whose only argument is the SupervisorManageActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.SupervisorManageActivity

interface SupervisoManageComponent {
    fun inject(activity: SupervisorManageActivity)
}
