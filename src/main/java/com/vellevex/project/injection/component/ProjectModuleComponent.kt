/*
 * Declares a single inject method whose only argument is the ProjectModuleActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectModuleActivity

interface ProjectModuleComponent {
    fun inject(activity: ProjectModuleActivity)
}
