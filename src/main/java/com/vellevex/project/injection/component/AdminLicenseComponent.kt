/*
 * Declares one inject method that takes an AdminLicenseActivity instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AdminLicenseActivity

interface AdminLicenseComponent {
    fun inject(activity: AdminLicenseActivity)
}
