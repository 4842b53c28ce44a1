/*
 * Declares one inject method that accepts an EvaluateActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.EvaluateActivity

interface EvaluateComponent {
    fun inject(activity: EvaluateActivity)
}
