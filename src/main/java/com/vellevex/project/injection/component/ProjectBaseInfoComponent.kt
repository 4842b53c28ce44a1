/*
 * Declares a single inject method whose only argument is the ProjectBaseInfoSettingActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectBaseInfoSettingActivity

interface ProjectBaseInfoComponent {
    fun inject(activity: ProjectBaseInfoSettingActivity)
}
