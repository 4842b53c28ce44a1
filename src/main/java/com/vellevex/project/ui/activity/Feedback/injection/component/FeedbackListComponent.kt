/*
 * Declares one method that supplies dependencies to a FeedbackListActivity instance.
 */
package com.vellevex.project.ui.activity.Feedback.injection.component

import com.vellevex.project.ui.activity.Feedback.activity.FeedbackListActivity

interface FeedbackListComponent {

    fun inject(activity: FeedbackListActivity)
}
