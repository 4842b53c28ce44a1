/*
 * Declares a single inject method whose only argument is the NewApprovalFragment to be injected.
 */
package com.vellevex.project.injection.component

import com.vellevex.project.ui.fragment.NewApprovalFragment

interface NewApprovalComponent {
    fun inject(fragment: NewApprovalFragment)
}
