package com.vellevex.buildoperator.honyuplatform.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.vellevex.project.tools.UMShareManager
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

/**
 * 第三方配置: the share platforms and the push agent need the device information, so HomePageActivity
 * calls init only once READ_PHONE_STATE is granted.
 */
class AppConfigManager {

    companion object {
        private const val WECHAT_PACKAGE = "com.tencent.mm"

        /**
         * True when the WeChat app is installed, so a share to it can be opened.
         */
        fun isWeChatInstalled(context: Context): Boolean {
            return try {
                context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    fun init(application: Application) {
        // 分享平台（微信、QQ）
        UMShareManager.getInstance().initPlatforms()
        // 推送
        PushAgent.getInstance(application).onAppStart()
        // 前台收到的推送: the SDK calls the handler on its own thread, so the push is handled on the main one.
        PushAgent.getInstance(application).setMessageHandler(object : UmengMessageHandler() {
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                Handler(Looper.getMainLooper()).post { PushUtils.handlePushAction(msg.custom, false) }
            }
        })
    }
}
