/*
 * Declares one method that supplies dependencies to a FeedbackStartActivity instance.
 */
package com.vellevex.project.ui.activity.Feedback.injection.component

import com.vellevex.project.ui.activity.Feedback.activity.FeedbackStartActivity

interface FeedbackStartComponent {

    fun inject(activity: FeedbackStartActivity)
}
