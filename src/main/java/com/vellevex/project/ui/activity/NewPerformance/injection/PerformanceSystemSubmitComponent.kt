/*
 * Dagger component that injects PerformanceSystemSubmitFragment under ActivityScope. Its model
 * binding comes from PerformanceSystemSubmitModule and its other dependencies from
 * ApplicationComponent.
 */
package com.vellevex.project.ui.activity.NewPerformance.injection

import com.vellevex.base.injection.ActivityScope
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceSystemSubmitFragment
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PerformanceSystemSubmitModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface PerformanceSystemSubmitComponent {

    fun inject(fragment: PerformanceSystemSubmitFragment)
}
