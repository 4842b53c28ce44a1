/*
 * Declares a per-activity Dagger component that depends on the application component, combines the
 * activity module with TechonlogyPayDetailModule, and injects TechnologyPayDetailActivity.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.project.ui.activity.Oversee.activity.TechnologyPayDetailActivity
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ActivityModule::class,
    TechonlogyPayDetailModule::class))
interface TechonlogyPayDetailComponent {
    fun inject(activity: TechnologyPayDetailActivity)
}
