/*
 * Declares one inject method that accepts a DataCabinetActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetActivity

interface DataCabinetComponent {
    fun inject(activity: DataCabinetActivity)
}
