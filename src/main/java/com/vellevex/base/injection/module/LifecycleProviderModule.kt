/*
 * Keeps the lifecycle provider it is given and returns that same provider from
 * getLifecycleProvider.
 */
package com.vellevex.base.injection.module

import com.trello.rxlifecycle.LifecycleProvider

class LifecycleProviderModule(private val mLifecycleProvider: LifecycleProvider<*>) {

    fun getLifecycleProvider(): LifecycleProvider<*> = mLifecycleProvider

}
