/*
 * Declares a single inject method whose only argument is the PartnerListActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PartnerListActivity

interface PartnerListComponent {
    fun inject(activity: PartnerListActivity)
}
