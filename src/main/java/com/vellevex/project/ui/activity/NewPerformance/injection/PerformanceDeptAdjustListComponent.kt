/*
 * Dagger component that injects PerformanceDeptAdjustListFragment. It installs
 * ProjectPerformanceListModule, so the model binding it offers is
 * ProjectPerformanceListContract.Model, with the rest coming from ApplicationComponent.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceDeptAdjustListFragment
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ProjectPerformanceListModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface PerformanceDeptAdjustListComponent {

    fun inject(fragment: PerformanceDeptAdjustListFragment)
}
