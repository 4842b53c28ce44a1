/*
 * Declares a single inject method whose only argument is the PayrollActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PayrollActivity

interface PayrollComponent {
    fun inject(activity: PayrollActivity)
}
