/*
 * Declares one inject method whose target is WorkDraftActivity, despite the interface name.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.WorkDraftActivity

interface DraftComponent {
    fun inject(activity: WorkDraftActivity)
}
