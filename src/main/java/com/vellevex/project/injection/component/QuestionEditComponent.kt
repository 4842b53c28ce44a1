/*
 * Declares a single inject method whose only argument is the QuestionEditActivity to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.QuestionEditActivity

interface QuestionEditComponent {
    fun inject(activity: QuestionEditActivity)
}
