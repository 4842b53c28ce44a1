/*
 * Declares one inject method that accepts a DataCabinetEditByContractActivity instance for member
 * population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetEditByContractActivity

interface DataCabinetEditByContractComponent {
    fun inject(activity: DataCabinetEditByContractActivity)
}
