/*
 * Declares a single inject method whose only argument is the PersonalKPIHistoryListActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PersonalKPIHistoryListActivity

interface PersonalKPIHistoryListComponent {
    fun inject(activity: PersonalKPIHistoryListActivity)
}
