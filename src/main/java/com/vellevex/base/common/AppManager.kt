/*
 * Tracks activities in one app-wide stack that callers add to and remove from; finishAllActivities
 * finishes each registered one, then empties it. exitApp finishes all, kills this package's
 * background processes, then ends the process.
 */
package com.vellevex.base.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.base.utils.Rom
import java.util.Stack

class AppManager private constructor() {

    companion object {
        /**
         * Built on first access, and lazy synchronizes that by default.
         */
        val instance by lazy { AppManager() }

        fun getUserProtocolUrl(): String {
            return if(Rom.isMiui()){
                "http://www.portal.example/salary/#/copyrightxm"
            }else{
                "http://www.portal.example/salary/#/copyright"
            }

        }
        fun isAdmin(): Boolean {
            // True only when the stored userId equals this fixed id.
            return AppPrefsUtils.getString("userId") == "00000000-0000-0000-0000-000000000000"
        }
        fun getPrivacyUrl(): String {
            return "http://www.portal.example/salary/#/UserInfoCopyright"
        }
    }

    private val activities: Stack<Activity> = Stack()

    fun removeActivity(activity: Activity) {
        this.activities.remove(activity)
    }

    fun addActivity(activity: Activity) {
        this.activities.add(activity)
    }

    fun finishAllActivities() {
        for (activity in activities) {
            activity.finish()
        }
        // Cleared after the loop rather than inside it, since changing the stack while iterating
        // it would throw.
        this.activities.clear()
    }

    fun exitApp(context: Context) {
        finishAllActivities()
        val ams = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        ams.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }
}
