/*
 * Declares a single inject method whose only argument is the UnitListActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.UnitListActivity

interface UnitListComponent {
    fun inject(activity: UnitListActivity)
}
