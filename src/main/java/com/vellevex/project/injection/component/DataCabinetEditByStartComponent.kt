/*
 * Declares one inject method that accepts a DataCabinetEditByStartActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByStartActivity

interface DataCabinetEditByStartComponent {
    fun inject(activity: DataCabinetEditByStartActivity)
}
