/*
 * Declares one inject method that takes an ApprovalQuerysResultFragment instance to populate.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.ApprovalQuerysResultFragment

interface ApprovalQuerysResultComponent {
    fun inject(fragment: ApprovalQuerysResultFragment)
}
