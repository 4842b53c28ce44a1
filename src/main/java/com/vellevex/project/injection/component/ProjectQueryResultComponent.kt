/*
 * Declares a single inject method whose only argument is the ProjectQueryResultActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectQueryResultActivity

interface ProjectQueryResultComponent {
    fun inject(activity: ProjectQueryResultActivity)
}
