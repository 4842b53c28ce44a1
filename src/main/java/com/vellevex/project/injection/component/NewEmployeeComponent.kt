/*
 * Declares a single inject method whose only argument is the NewEmployeeActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.NewEmployeeActivity

interface NewEmployeeComponent {
    fun inject(activity: NewEmployeeActivity)
}
