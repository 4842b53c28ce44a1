/*
 * Exposes an activity-level lifecycle provider to whatever depends on this component.
 */
package com.vellevex.base.injection.component

import com.trello.rxlifecycle.LifecycleProvider

interface ActivityComponent {

    fun getLifecycleProvider(): LifecycleProvider<*>

}
