/*
 * Declares one inject method that accepts a LibraryListActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LibraryListActivity

interface LibraryListComponent {
    fun inject(activity: LibraryListActivity)
}
