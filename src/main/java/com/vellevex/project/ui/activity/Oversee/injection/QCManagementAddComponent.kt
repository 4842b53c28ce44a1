/*
 * Declares a method that injects dependencies into QCManagementAddActivity.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.project.ui.activity.Oversee.activity.QCManagementAddActivity

interface QCManagementAddComponent{
    fun inject(activity: QCManagementAddActivity)
}
