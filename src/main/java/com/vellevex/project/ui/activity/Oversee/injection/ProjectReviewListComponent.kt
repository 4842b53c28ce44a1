/*
 * Declares a per-activity Dagger component that depends on the application component, combines the
 * activity module with the project review list module, and injects the list activity.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewListActivity
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ActivityModule::class,
    ProjectReviewListModule::class))
interface ProjectReviewListComponent {
    fun inject(activity: ProjectReviewListActivity)
}
