/*
 * Declares one inject method that accepts a CertificateDetailActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.CertificateDetailActivity

interface CertificateDetailComponent {
    fun inject(activity: CertificateDetailActivity)
}
