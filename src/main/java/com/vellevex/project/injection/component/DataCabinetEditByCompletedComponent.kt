/*
 * Declares one inject method that accepts a DataCabinetEditByCompletedActivity instance for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByCompletedActivity

interface DataCabinetEditByCompletedComponent {
    fun inject(activity: DataCabinetEditByCompletedActivity)
}
