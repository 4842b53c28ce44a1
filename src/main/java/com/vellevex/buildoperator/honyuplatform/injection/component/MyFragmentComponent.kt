/*
 * Declares a single method that receives the MeFragment to inject.
 */
package com.vellevex.buildoperator.honyuplatform.injection.component

import com.vellevex.buildoperator.honyuplatform.ui.fragment.MeFragment

interface MyFragmentComponent {
    fun inject(fragment: MeFragment)
}
