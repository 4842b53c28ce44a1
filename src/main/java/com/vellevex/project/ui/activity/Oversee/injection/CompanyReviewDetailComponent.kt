/*
 * Declares a per-activity Dagger component that depends on the application component, combines the
 * activity module with the company review detail module, and injects the company review detail
 * activity.
 */
package com.vellevex.project.ui.activity.Oversee.injection

import com.vellevex.base.injection.PerActivity
import com.vellevex.base.injection.component.ApplicationComponent
import com.vellevex.base.injection.module.ActivityModule
import com.vellevex.project.ui.activity.Oversee.activity.CompanyReviewDetailActiity
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ActivityModule::class,
    CompanyReviewDetailModule::class))
interface CompanyReviewDetailComponent {
    fun inject(activity: CompanyReviewDetailActiity)
}
