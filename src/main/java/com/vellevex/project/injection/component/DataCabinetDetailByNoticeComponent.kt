/*
 * Declares one inject method that accepts a DataCabinetDetailByNoticeActivity instance for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByNoticeActivity

interface DataCabinetDetailByNoticeComponent {
    fun inject(activity: DataCabinetDetailByNoticeActivity)
}
