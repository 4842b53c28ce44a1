/*
 * Dagger component that injects PerformanceRankListActivity from PerformanceRankListModule and
 * ApplicationComponent. The same module also backs PerformanceRankListComponent, which serves the
 * rank list fragment.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceRankListActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PerformanceRankListModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface PerformanceRankListActivityComponent {

 fun inject(activity: PerformanceRankListActivity)
}
