/*
 * Declares one inject method that accepts a DataCabinetDetailByStartActivity for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByStartActivity

interface DataCabinetDetailByStartComponent {
    fun inject(activity: DataCabinetDetailByStartActivity)
}
