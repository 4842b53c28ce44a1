/*
 * Declares one inject method that accepts a DataCabinetEditByAwardActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByAwardActivity

interface DataCabinetEditByAwardComponent {
    fun inject(activity: DataCabinetEditByAwardActivity)
}
