/*
 * Declares one inject method that accepts a HumanNowActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.HumanNowActivity

interface HumanNowComponent {
    fun inject(activity: HumanNowActivity)
}
