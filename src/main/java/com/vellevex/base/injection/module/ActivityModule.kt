/*
 * Wraps one Activity and hands back that same instance on request.
 */
package com.vellevex.base.injection.module

import android.app.Activity

class ActivityModule(private val activity: Activity) {

    fun provideActivity(): Activity = activity
}
