/*
 * Declares a single inject method whose only argument is the PersonnelInfoActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.PersonnelInfoActivity

interface PersonnelInfoComponent {
    fun inject(activity: PersonnelInfoActivity)
}
