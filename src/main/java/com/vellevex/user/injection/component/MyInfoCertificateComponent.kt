/*
 * Declares a single inject method taking a MyInfoCertificateActivity instance.
 */
package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.MyInfoCertificateActivity

interface MyInfoCertificateComponent {
    fun inject(activity: MyInfoCertificateActivity)
}
