/*
 * Declares one inject method that accepts a HumanSearchTreeActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.HumanSearchTreeActivity

interface HumanSearchTreeComponent {
    fun inject(activity: HumanSearchTreeActivity)
}
