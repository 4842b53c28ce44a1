/*
 * Declares one inject method that accepts a DataCabinetDetailByContractActivity instance for
 * member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByContractActivity

interface DataCabinetDetailByContractComponent {
    fun inject(activity: DataCabinetDetailByContractActivity)
}
