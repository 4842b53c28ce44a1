/*
 * Declares a single inject method whose only argument is the ProjectWorkDetailActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectWorkDetailActivity

interface ProjectWorkDetailComponent {
    fun inject(activity: ProjectWorkDetailActivity)
}
