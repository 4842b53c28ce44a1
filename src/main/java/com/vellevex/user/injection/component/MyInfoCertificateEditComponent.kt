/*
 * Declares a single inject method taking a MyInfoCertificateEditActivity instance.
 */
package com.vellevex.user.injection.component

import com.vellevex.user.ui.activity.MyInfoCertificateEditActivity

interface MyInfoCertificateEditComponent {
    fun inject(activity: MyInfoCertificateEditActivity)
}
