/*
 * Declares one inject method that accepts a DataCabinetDetailByProjectRecordActivity instance,
 * populating its members before use.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByProjectRecordActivity

interface DataCabinetDetailByProjectRecordComponent {
    fun inject(activity: DataCabinetDetailByProjectRecordActivity)
}
