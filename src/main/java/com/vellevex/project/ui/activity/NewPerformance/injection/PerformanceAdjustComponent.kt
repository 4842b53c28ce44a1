/*
 * Dagger component under ActivityScope that builds its graph from PerformanceAdjustModule and the
 * ApplicationComponent dependency, then fills the injected fields of PerformanceAdjustActivity.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceAdjustActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PerformanceAdjustModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface PerformanceAdjustComponent {
    fun inject(activity: PerformanceAdjustActivity)
}
