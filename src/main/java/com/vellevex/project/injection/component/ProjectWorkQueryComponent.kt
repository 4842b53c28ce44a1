/*
 * Declares a single inject method whose only argument is the ProjectWorkQueryActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectWorkQueryActivity

interface ProjectWorkQueryComponent {
    fun inject(activity: ProjectWorkQueryActivity)
}
