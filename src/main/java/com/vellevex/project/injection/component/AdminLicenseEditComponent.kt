/*
 * Declares one inject method that accepts an AdminLicenseEditActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AdminLicenseEditActivity

interface AdminLicenseEditComponent {
    fun inject(activity: AdminLicenseEditActivity)
}
