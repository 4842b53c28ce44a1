/*
 * Declares a single inject method whose only argument is the RuleRegulationActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.RuleRegulationActivity

interface RuleRegulationComponent {
    fun inject(activity: RuleRegulationActivity)
}
