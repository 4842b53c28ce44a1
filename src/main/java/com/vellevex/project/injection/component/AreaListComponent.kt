/*
 * Declares one inject method that accepts an AreaListActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AreaListActivity

interface AreaListComponent {
    fun inject(activity: AreaListActivity)
}
