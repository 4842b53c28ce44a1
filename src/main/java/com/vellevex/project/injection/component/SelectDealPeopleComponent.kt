/*
 * Declares a single inject method whose only argument is the SelectDealPeopleActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.SelectDealPeopleActivity

interface SelectDealPeopleComponent {
    fun inject(activity: SelectDealPeopleActivity)
}
