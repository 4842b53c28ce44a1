/*
 * Declares one inject method that accepts a DataCabinetDetailByAwardListActivity instance for
 * member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.DataCabinetDetailByAwardListActivity

interface DataCabinetDetailByAwardListComponent {
    fun inject(activity: DataCabinetDetailByAwardListActivity)
}
