/*
 * Top-level session helpers that treat a non-empty stored "token" as the logged-in state.
 * executeIfLoggedIn either runs the given action or routes to the login screen. logout removes the
 * push alias, clears the stored session keys, opens login, closes every activity tracked by
 * AppManager and clears BaseConstant.
 */
package com.vellevex.base.provider.common

import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.vellevex.base.common.AppManager
import com.vellevex.base.common.BaseApplication
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.umeng.message.PushAgent
import com.umeng.message.UTrack

/**
 * 执行已登录动作,如果没有登录，自动去登录
 * @param method 已登录情况下,需要执行的动作
 */
fun executeIfLoggedIn(method: () -> Unit){
    if (isLoggedIn()){
        method.invoke()
    }else{
        ARouter.getInstance().build("/userCenter/login").navigation()
    }
}

/**
 * 是否已登录
 * @return true , 已登录;false ,未登录.
 */
fun isLoggedIn() = AppPrefsUtils.get("token").isNotEmpty()

/**
 * 登出
 */
fun logout() {

    // The alias is deleted only when both pushId and phone are stored, and this must run before
    // phone is removed below because the alias is the stored phone.
    if (!TextUtils.isEmpty(AppPrefsUtils.get("pushId")) && !TextUtils.isEmpty(AppPrefsUtils.get("phone"))) {
        PushAgent.getInstance(BaseApplication.appContext)
                .deleteAlias(AppPrefsUtils.get("phone"), "alias_type", object : UTrack.ICallBack {
                    override fun onMessage(p0: Boolean, p1: String?) {
                        Log.e("删除友盟别名",p0.toString()+p1)
                    }
                })
    }

    AppPrefsUtils.remove("token")
    AppPrefsUtils.remove("bottom_menu")
    //清除昵称
    AppPrefsUtils.remove("nickname")
    //清除手机号
    AppPrefsUtils.remove("phone")
    ARouter.getInstance().build("/userCenter/login").navigation()
    AppManager.instance.finishAllActivities()
    BaseConstant.clear()
}
