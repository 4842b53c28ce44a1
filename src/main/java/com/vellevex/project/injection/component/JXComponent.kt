/*
 * Declares one inject method that accepts a JXActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.JXActivity

interface JXComponent {
    fun inject(activity: JXActivity)
}
