/*
 * Declares one inject method that accepts a LibraryBorrowActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LibraryBorrowActivity

interface LibraryBorrowComponent {
    fun inject(activity: LibraryBorrowActivity)
}
