/*
 * Declares a single method that receives the ScanCaptureActivity to inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity

interface ScanCaptureComponent {
    fun inject(activity: ScanCaptureActivity)
}
