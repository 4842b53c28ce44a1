/*
 * Dagger component that uses PointCheckModuleModule's bindings to fill a
 * PointCheckModuleActivity's injected members when inject is called.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleActivity
import dagger.Component

@Component(modules = [PointCheckModuleModule::class])
interface PointCheckModuleComponent {
    fun inject(activity: PointCheckModuleActivity)
}
