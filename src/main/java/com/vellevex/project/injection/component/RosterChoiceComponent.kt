/*
 * Declares a single inject method whose only argument is the RosterChoiceActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.RosterChoiceActivity

interface RosterChoiceComponent {
    fun inject(activity: RosterChoiceActivity)
}
