/*
 * Declares a single inject method whose only argument is the NewUnitActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.NewUnitActivity

interface NewUnitComponent {
    fun inject(activity: NewUnitActivity)
}
