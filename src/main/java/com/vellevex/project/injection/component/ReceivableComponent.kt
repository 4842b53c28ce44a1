/*
 * Declares a single inject method whose only argument is the ReceivableActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ReceivableActivity

interface ReceivableComponent {
    fun inject(activity: ReceivableActivity)
}
