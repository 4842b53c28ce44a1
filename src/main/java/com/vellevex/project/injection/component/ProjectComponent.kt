/*
 * Declares a single inject method whose only argument is the ProjectFragment to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.ProjectFragment

interface ProjectComponent {
    fun inject(fragment: ProjectFragment)
}
