/*
 * Declares one inject method that accepts a DataCabinetDetailByPictureActivity instance for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByPictureActivity

interface DataCabinetDetailByPictureComponent {
    fun inject(activity: DataCabinetDetailByPictureActivity)
}
