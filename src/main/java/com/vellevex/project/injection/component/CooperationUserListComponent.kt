/*
 * Declares one inject method that accepts a CooperationUserListActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.CooperationUserListActivity

interface CooperationUserListComponent {
    fun inject(activity: CooperationUserListActivity)
}
