/*
 * Declares the injection entry point that supplies dependencies to ApplyModuleListFragment.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection

import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListFragment

interface ApplyModuleListComponent {

    fun inject(fragment: ApplyModuleListFragment)
}
