/*
 * Declares a single inject method whose only argument is the ProjectModuleCategoryActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectModuleCategoryActivity

interface ProjectModuleCategoryComponent {
    fun inject(activity: ProjectModuleCategoryActivity)
}
