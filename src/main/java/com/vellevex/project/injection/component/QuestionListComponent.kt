/*
 * Declares a single inject method whose only argument is the QuestionListFragment to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.QuestionListFragment

interface QuestionListComponent {
    fun inject(fragment: QuestionListFragment)
}
