/*
 * Declares one inject method that takes an RCDetailActivity as its injection target.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.injection

import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCDetailActivity

interface RCDetailComponent {
    fun inject(activity: RCDetailActivity)
}
