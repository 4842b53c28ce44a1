/*
 * Declares one inject method that accepts a HumanNewActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.HumanNewActivity

interface HumanNewComponent {
    fun inject(activity: HumanNewActivity)
}
