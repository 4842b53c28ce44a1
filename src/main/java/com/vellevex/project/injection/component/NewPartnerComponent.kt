/*
 * Declares a single inject method whose only argument is the NewPartnerActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.NewPartnerActivity

interface NewPartnerComponent {
    fun inject(activity: NewPartnerActivity)
}
