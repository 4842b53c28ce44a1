/*
 * Declares the single inject entry point that supplies WorkTaskStartActivity's dependencies.
 */
package com.vellevex.project.ui.activity.WorkTask.injection

import com.vellevex.project.ui.activity.WorkTask.activity.WorkTaskStartActivity

interface WorkTaskStartComponent {
    fun inject(activity: WorkTaskStartActivity)
}
