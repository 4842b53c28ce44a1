/*
 * Declares one inject method that takes a ConsoleFragment, a fragment rather than an activity.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.ConsoleFragment

interface ConsoleComponent {
    fun inject(fragment: ConsoleFragment)
}
