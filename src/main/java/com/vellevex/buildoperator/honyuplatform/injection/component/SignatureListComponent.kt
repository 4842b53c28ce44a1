/*
 * Declares a single method that receives the SignatureListActivity to be injected.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureListActivity

interface SignatureListComponent {
    fun inject(activity: SignatureListActivity)
}
