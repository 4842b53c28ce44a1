/*
 * Declares one inject method that accepts a ContributionActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ContributionActivity

interface ContributionComponent {
    fun inject(activity: ContributionActivity)
}
