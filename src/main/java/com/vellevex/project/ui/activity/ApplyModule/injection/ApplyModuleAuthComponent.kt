/*
 * Declares the injection entry point that supplies dependencies to ApplyModuleListRootFragment.
 */
package com.vellevex.project.ui.activity.ApplyModule.injection

import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListRootFragment

interface ApplyModuleAuthComponent
{

    fun inject(test: ApplyModuleListRootFragment)
}
