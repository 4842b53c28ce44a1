/*
 * Declares one inject method that accepts a DataCabinetDetailByCompletedActivity instance for
 * member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByCompletedActivity

interface DataCabinetDetailByCompletedComponent {
    fun inject(activity: DataCabinetDetailByCompletedActivity)
}
