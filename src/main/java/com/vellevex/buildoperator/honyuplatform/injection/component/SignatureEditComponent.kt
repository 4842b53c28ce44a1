/*
 * Declares a single method that receives the SignatureActivity to inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureActivity

interface SignatureEditComponent {
    fun inject(activity: SignatureActivity)
}
