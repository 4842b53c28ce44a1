/*
 * Declares a single inject method whose only argument is the ProjectWorkActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectWorkActivity

interface ProjectWorkComponent {
    fun inject(activity: ProjectWorkActivity)
}
