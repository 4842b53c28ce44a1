/*
 * Declares one inject method that accepts a DataCabinetDetailByAwardActivity for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByAwardActivity

interface DataCabinetDetailByAwardComponent {
    fun inject(activity: DataCabinetDetailByAwardActivity)
}
