/*
 * Declares a single method that receives the LaunchActivity to inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity

interface LaunchComponent {
    fun inject(activity: LaunchActivity)
}
