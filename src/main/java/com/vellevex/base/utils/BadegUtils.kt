package com.vellevex.base.utils

import android.app.Notification
import android.content.Context
import android.content.Intent

/**
 * The unread count on the launcher icon. Launchers that take the count by broadcast get it that
 * way; on Xiaomi it rides on the notification given, when there is one.
 */
object BadegUtils {

    fun setBadgeCount(context: Context, count: Int, notification: Notification?) {
        val badge = Math.max(0, count)
        if (Rom.isMiui()) {
            notification?.let {
                try {
                    val extraNotification = it.javaClass.getDeclaredField("extraNotification").get(it)
                    extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType).invoke(extraNotification, badge)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", badge)
                .putExtra("badge_count_package_name", context.packageName)
                .putExtra("badge_count_class_name", launcher))
    }
}
