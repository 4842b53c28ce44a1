/*
 * Declares one inject method that accepts a DataCabinetEditByProjectRecordActivity instance for
 * member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByProjectRecordActivity

interface DataCabinetEditByProjectRecordComponent {
    fun inject(activity: DataCabinetEditByProjectRecordActivity)
}
