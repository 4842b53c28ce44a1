/*
 * Declares one inject method that accepts an ExamActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.ExamActivity

interface ExamComponent {
    fun inject(activity: ExamActivity)
}
