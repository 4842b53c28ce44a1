/*
 * Declares a single inject method whose only argument is the StrategyFragment to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.StrategyFragment

interface StrategyComponent {
    fun inject(fragment: StrategyFragment)
}
