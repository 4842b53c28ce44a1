/*
 * Declares one inject method that takes an EvalutePersonalListFragment instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.EvalutePersonalListFragment

interface EvalutePersonalListComponent {
    fun inject(fragment: EvalutePersonalListFragment)
}
