/*
 * Dagger component that injects PerformanceRankListFragment. It takes the rank list model from
 * PerformanceRankListModule and its remaining dependencies from ApplicationComponent, and uses
 * ActivityScope.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceRankListFragment
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PerformanceRankListModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface PerformanceRankListComponent {
    fun inject(fragment: PerformanceRankListFragment)
}
