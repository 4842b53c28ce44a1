/*
 * Dagger component that injects ProjectPerformanceListActivity under ActivityScope. It uses
 * ProjectPerformanceListModule, which PerformanceDeptAdjustListComponent also installs, together
 * with ApplicationComponent.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceListActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ProjectPerformanceListModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface ProjectPerformanceListComponent {
    fun inject(activity: ProjectPerformanceListActivity)
}
