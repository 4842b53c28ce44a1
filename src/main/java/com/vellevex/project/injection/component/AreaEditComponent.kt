/*
 * Declares one inject method that accepts an AreaEditActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.AreaEditActivity

interface AreaEditComponent {
    fun inject(activity: AreaEditActivity)
}
