/*
 * Declares one inject method that accepts a DataCabinetEditByNoticeActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByNoticeActivity

interface DataCabinetEditByNoticeComponent {
    fun inject(activity: DataCabinetEditByNoticeActivity)
}
