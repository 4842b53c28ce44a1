/*
 * Declares a single method that receives the HomePageActivity to be injected.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity

/**
 * 主页 component
 */
interface HomePageComponent {
    fun inject(activity: HomePageActivity)
}
