/*
 * Dagger component that injects ProjectPerformanceEditActivity under ActivityScope. It takes the
 * edit model binding from ProjectPerformanceEditModule and other dependencies from
 * ApplicationComponent.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceEditActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ProjectPerformanceEditModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface ProjectPerformanceEditComponent {
    fun inject(activity: ProjectPerformanceEditActivity)
}
