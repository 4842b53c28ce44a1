package com.vellevex.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts resumed activities, so the app can tell whether it is in the foreground.
 */
class MyLifecycleHandler : Application.ActivityLifecycleCallbacks {

    companion object {
        private var resumed = 0

        fun isApplicationInForeground() = resumed > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumed++
    }

    override fun onActivityPaused(activity: Activity) {
        resumed--
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
