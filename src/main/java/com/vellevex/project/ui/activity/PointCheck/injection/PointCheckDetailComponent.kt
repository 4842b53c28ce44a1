/*
 * Dagger component that uses PointCheckDetailModule's bindings to fill a
 * PointCheckDetailActivity's injected members when inject is called.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckDetailActivity
import dagger.Component

@Component(modules = [PointCheckDetailModule::class])
interface PointCheckDetailComponent {
    fun inject(activity: PointCheckDetailActivity)
}
