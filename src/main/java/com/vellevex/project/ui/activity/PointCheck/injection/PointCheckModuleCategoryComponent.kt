/*
 * Dagger component that uses PointCheckModuleCategoryModule's bindings to fill a
 * PointCheckModuleCategoryActivity's injected members when inject is called.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleCategoryActivity
import dagger.Component

@Component(modules = [PointCheckModuleCategoryModule::class])
interface PointCheckModuleCategoryComponent {
    fun inject(activity: PointCheckModuleCategoryActivity)
}
