/*
 * Declares a single inject method whose only argument is the WorkLedgerActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.WorkLedgerActivity

interface WorkLedgerComponent {
    fun inject(activity: WorkLedgerActivity)
}
