/*
 * Declares a single inject method whose only argument is the ProjectLedgerActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectLedgerActivity

interface ProjectLedgerComponent {
    fun inject(activity: ProjectLedgerActivity)
}
