/*
 * Dagger component that uses PointCheckStartModule's bindings to fill a PointCheckStartActivity's
 * injected members when inject is called.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckStartActivity
import dagger.Component

@Component(modules = [PointCheckStartModule::class])
interface PointCheckStartComponent {
    fun inject(activity: PointCheckStartActivity)
}
