/*
 * Declares a single method that receives the VisitingServiceActivity to be injected.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.VisitingServiceActivity

interface VisitingServiceComponent {
    fun inject(activity: VisitingServiceActivity)
}
