/*
 * Declares one inject method that accepts a LibraryEvaluteActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LibraryEvaluteActivity

interface LibraryEvaluteComponent {
    fun inject(activity: LibraryEvaluteActivity)
}
