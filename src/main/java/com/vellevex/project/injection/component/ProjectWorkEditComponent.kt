/*
 * Declares a single inject method whose only argument is the ProjectWorkEditActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectWorkEditActivity

interface ProjectWorkEditComponent {
    fun inject(activity: ProjectWorkEditActivity)
}
