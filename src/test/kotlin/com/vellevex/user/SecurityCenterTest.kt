/*
 * Tests the account security screen against the server state. smsStep plays a started SMS screen
 * through: it checks the prefilled phone, asks for a code, types the one the server holds, and
 * submits. It then hands the SMS screen's result back to the security screen as RESULT_OK for the
 * same intent, because Robolectric does not pass results between activities by itself.
 * bindAndUnbindWeChat binds, unbinds and opens the user agreement, in that order, on one screen.
 * bindStatusFollowsTheAnswer passes a response object to onCheckSecurity directly.
 */
package com.vellevex.user

import android.app.Activity
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.buildoperator.honyuplatform.ui.activity.WebActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.ui.activity.LoginSMSActivity
import com.vellevex.user.ui.activity.SecurityCenterActivity
import kotlinx.android.synthetic.main.activity_account_security.*
import kotlinx.android.synthetic.main.activity_sms_login.*
import kotlinx.android.synthetic.main.fragment_me.view.ll_account_security
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J08: account security binds WeChat (auth + SMS), unbinds it (SMS), and opens the agreements. */
@RunWith(RobolectricTestRunner::class)
class SecurityCenterTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    private fun smsStep(security: SecurityCenterActivity, request: android.content.Intent) {
        val sms = Robolectric.buildActivity(LoginSMSActivity::class.java, request).setup().get()
        // The SMS screen must open with this phone already filled in, so nothing is typed into the
        // phone field.
        assertEquals("13800000001", sms.et_sms_phone.text.toString())
        sms.tv_get_sms.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        sms.tv_sms.setText(smsCode(server.server.state, "13800000001"))
        sms.btn_sms_login.performClick()
        awaitMain { sms.isFinishing }
        // The request intent must be the one the security screen started, so that the result
        // reaches the matching handler.
        shadowOf(security).receiveResult(request, Activity.RESULT_OK, shadowOf(sms).resultIntent)
        // Clears the toasts so that a later wait for the send toast cannot match this step's
        // toast.
        ShadowToast.reset()
    }

    @Test
    fun bindAndUnbindWeChat() {
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_account_security.performClick()
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java, startedActivity(SecurityCenterActivity::class.java)).setup().get()
        awaitMain { true }

        security.ll_we_chat.performClick()
        // Supplies the code and openid that the WeChat step answers with, after the click that
        // asked for them.
        WXLoginManager.supplyAuth("wx-code-2", "wx-openid-2")
        // 确定 accepts the latest dialog, which leads on to the SMS step.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        smsStep(security, awaitStarted(LoginSMSActivity::class.java))
        assertEquals("已绑定", security.tv_we_chat_bind_status.text.toString())
        assertEquals("wx-openid-2", server.server.state.find("users", "userId", "u1")!!.str("wxOpenId"))

        security.ll_we_chat.performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        val unbind = startedActivity(LoginSMSActivity::class.java)
        // The unbinding start carries status 5 in its intent; WeChatLoginTest expects the same
        // value for this step.
        assertEquals(5, unbind.getIntExtra("status", 0))
        smsStep(security, unbind)
        assertEquals("未绑定", security.tv_we_chat_bind_status.text.toString())
        // After unbinding, wxOpenId on the user row is an empty string.
        assertEquals("", server.server.state.find("users", "userId", "u1")!!.str("wxOpenId"))

        security.ll_user_protocal.performClick()
        // The agreement row opens the web activity titled 用户协议 (user agreement).
        assertEquals("用户协议", startedActivity(WebActivity::class.java).getStringExtra("title"))
    }

    @Test
    fun bindStatusFollowsTheAnswer() {
        signInAs(server.server.state, "u1")
        // Seeding an openid makes the screen's own check show 已绑定 (bound) first, so the later call
        // is seen to change the label.
        server.server.state.find("users", "userId", "u1")!!.addProperty("wxOpenId", "wx-openid-1")
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java).setup().get()
        awaitMain { security.tv_we_chat_bind_status.text.toString() == "已绑定" }

        // an answer that says "not bound" (status 0) shows it so, and the row offers binding
        security.onCheckSecurity(SimpleBeanRsp("200", null, "未绑定", false, 0))
        assertEquals("未绑定", security.tv_we_chat_bind_status.text.toString())
        security.ll_we_chat.performClick()
        // The dialog then asks whether to go and bind WeChat.
        assertEquals(true, "您当前未绑定微信，是否前往绑定？" in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
