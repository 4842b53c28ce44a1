/*
 * Dagger component that uses PointCheckListModule's bindings to fill a PointCheckListActivity's
 * injected members when inject is called.
 */
package com.vellevex.project.ui.activity.PointCheck.injection

import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity
import dagger.Component

@Component(modules = [PointCheckListModule::class])
interface PointCheckListComponent {
    fun inject(activity: PointCheckListActivity)
}
