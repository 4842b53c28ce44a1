/*
 * Declares two inject overloads, one for ProjectMapActivity and one for ProjectSearchActivity; the
 * argument's static type decides which one a caller reaches.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectMapActivity
import com.vellevex.project.ui.activity.ProjectSearchActivity

interface ProjectMapComponent {
    fun inject(activity: ProjectMapActivity)
    fun inject(activity: ProjectSearchActivity)
}
