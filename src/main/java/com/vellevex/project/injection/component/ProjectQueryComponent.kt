/*
 * Declares a single inject method whose only argument is the ProjectQuerysActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectQuerysActivity

interface ProjectQueryComponent {
    fun inject(activity: ProjectQuerysActivity)
}
