/*
 * Declares a per-activity Dagger component that depends on the application component, combines the
 * activity module with the project review add module, and injects the add activity.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewAddActivity
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class,
    ProjectReviewAddModule::class])
interface ProjectReviewAddComponent {
    fun inject(activity: ProjectReviewAddActivity)
}
