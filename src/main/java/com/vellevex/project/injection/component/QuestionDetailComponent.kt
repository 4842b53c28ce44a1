/*
 * Declares a single inject method whose only argument is the QuestionDetailActivity to be
 * injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.QuestionDetailActivity

interface QuestionDetailComponent {
    fun inject(activity: QuestionDetailActivity)
}
