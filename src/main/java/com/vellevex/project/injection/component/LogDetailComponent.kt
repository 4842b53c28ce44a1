/*
 * Declares a single inject method whose only argument is the LogDetailFragment to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.LogDetailFragment

interface LogDetailComponent {
    fun inject(fragment: LogDetailFragment)
}
