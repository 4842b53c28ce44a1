/*
 * Declares a method that injects dependencies into QCManagementListActivity, the list screen.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.project.ui.activity.Oversee.activity.QCManagementListActivity

interface QCManagementListComponent{
    fun inject(activity: QCManagementListActivity)
}
