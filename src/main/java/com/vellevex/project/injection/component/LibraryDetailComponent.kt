/*
 * Declares one inject method that accepts a LibraryDetailActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LibraryDetailActivity

interface LibraryDetailComponent {
    fun inject(activity: LibraryDetailActivity)
}
