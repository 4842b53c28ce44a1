/*
 * Declares one inject method that takes an InterviewListFragment, a fragment rather than an
 * activity.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.InterviewListFragment

interface InterviewListComponent {
    fun inject(fragment: InterviewListFragment)
}
