/*
 * Declares one inject method that takes an EvaluteListSubFragment instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.EvaluteListSubFragment

interface EvaluteListComonent {
    fun inject(fragment: EvaluteListSubFragment)
}
