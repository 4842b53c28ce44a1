/*
 * Declares a single inject method whose only argument is the RosterEditActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.RosterEditActivity

interface RosterEditComponent {
    fun inject(activity: RosterEditActivity)
}
