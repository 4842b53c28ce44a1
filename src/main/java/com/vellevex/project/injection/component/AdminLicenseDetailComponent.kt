/*
 * Declares one inject method that accepts an AdminLicenseDetailActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AdminLicenseDetailActivity

interface AdminLicenseDetailComponent {
    fun inject(activity: AdminLicenseDetailActivity)
}
