/*
 * Declares a single method that receives the AboutActivity to be injected.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.AboutActivity

/**
 * 关于页的 Component
 */
interface AboutComponent {
    fun inject(activity: AboutActivity)
}
