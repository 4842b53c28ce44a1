/*
 * Declares a single inject method whose only argument is the ProjectSwitchActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectSwitchActivity

interface ProjectSwitchComponent {
    fun inject(activity: ProjectSwitchActivity)
}
