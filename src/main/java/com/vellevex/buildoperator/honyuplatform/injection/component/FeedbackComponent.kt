/*
 * Declares a single method that receives the FeedbackActivity to inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.activity.FeedbackActivity

interface FeedbackComponent {
    fun inject(activity: FeedbackActivity)
}
