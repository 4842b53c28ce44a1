/*
 * Declares one inject method that accepts a DataCabinetDetailByPictureListActivity instance for
 * member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByPictureListActivity

interface DataCabinetDetailByPictureListComponent {
    fun inject(activity: DataCabinetDetailByPictureListActivity)
}
