/*
 * Declares the single inject entry point that supplies WorkTaskListActivity's dependencies.
 */
package com.vellevex.project.ui.activity.WorkTask.injection

import com.vellevex.project.ui.activity.WorkTask.activity.WorkTaskListActivity

interface WorkTaskListComponent {
    fun inject(activity: WorkTaskListActivity)
}
