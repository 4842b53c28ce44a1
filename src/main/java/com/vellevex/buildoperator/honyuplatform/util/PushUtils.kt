package com.vellevex.buildoperator.honyuplatform.util

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.vellevex.base.bean.Event
import com.vellevex.base.utils.AppPrefsUtils

/**
 * 推送处理: a push's "custom" JSON (a PushBean) is kept as "notification_action", which
 * HomePageActivity reads, acts on and clears when it starts.
 */
class PushUtils {

    companion object {
        /**
         * openApp is true for a tapped notification: the app is then started through the launch
         * screen, which leads to the home screen. An empty payload is ignored.
         */
        fun handlePushAction(custom: String?, openApp: Boolean) {
            if (TextUtils.isEmpty(custom)) return
            AppPrefsUtils.putString("notification_action", custom!!)
            // The message list reloads, since the push came with a new message.
            Bus.send(Event.UpdateMessage())
            if (openApp) {
                ARouter.getInstance().build("/appcenter/launch").navigation()
            }
        }
    }
}
