/*
 * Declares one inject method that accepts a HumanPersonalActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.HumanPersonalActivity

interface HumanPersonalComponent {
    fun inject(activity: HumanPersonalActivity)
}
