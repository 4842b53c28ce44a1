/*
 * Declares one inject method that takes an ApprovalListFragment, a fragment rather than an
 * activity.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.ApprovalListFragment

interface ApprovalListComponent {
    fun inject(fragment: ApprovalListFragment)
}
