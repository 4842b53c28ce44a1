/*
 * Declares one inject method that takes an RCListActivity as its injection target.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection

import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCListActivity

interface RCListComponent {
    fun inject(activity: RCListActivity)
}
