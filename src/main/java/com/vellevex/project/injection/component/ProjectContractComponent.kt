/*
 * Declares a single inject method whose only argument is the ProjectContractActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ProjectContractActivity

interface ProjectContractComponent {
    fun inject(activity: ProjectContractActivity)
}
