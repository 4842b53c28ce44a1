/*
 * Declares a single inject method whose only argument is the LogDetailPrintActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LogDetailPrintActivity

interface LogDetailPrintComponent {
    fun inject(activity: LogDetailPrintActivity)
}
