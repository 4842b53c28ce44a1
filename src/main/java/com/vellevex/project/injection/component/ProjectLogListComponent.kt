/*
 * Declares a single inject method whose only argument is the ProjectLogListActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectLogListActivity

interface ProjectLogListComponent {
    fun inject(activity: ProjectLogListActivity)
}
