/*
 * Declares one inject method that accepts a LibraryRecordListActivity for member population.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.activity.LibraryRecordListActivity

interface LibraryRecordListComponent {
    fun inject(activity: LibraryRecordListActivity)
}
