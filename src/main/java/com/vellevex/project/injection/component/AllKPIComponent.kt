/*
 * Declares one inject method that accepts an AllKPIActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AllKPIActivity

interface AllKPIComponent {
    fun inject(activity: AllKPIActivity)
}
