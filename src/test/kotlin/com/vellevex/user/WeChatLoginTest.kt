/*
 * Covers both WeChat login paths. WXLoginManager.supplyAuth sets the code and openid that the
 * login button's WeChat step answers with. An openid on no user row sends the app to the SMS
 * screen with status 4 to bind a phone. An openid already on a row logs straight in. The second
 * test then goes on to account security, where the bound state offers unbinding, which is started
 * with status 5.
 */
package com.vellevex.user

import android.app.Activity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.Tools.WXLoginManager
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.LoginSMSActivity
import com.vellevex.testing.visibleTexts
import com.vellevex.user.ui.activity.SecurityCenterActivity
import kotlinx.android.synthetic.main.activity_account_security.ll_we_chat
import kotlinx.android.synthetic.main.activity_account_security.tv_we_chat_bind_status
import kotlinx.android.synthetic.main.activity_login.btn_we_chat_login
import kotlinx.android.synthetic.main.activity_sms_login.*
import kotlinx.android.synthetic.main.fragment_me.view.ll_account_security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J04: a WeChat account no user has bound asks for a phone and its SMS code, binds it, and logs in. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun weChatLoginBindsThePhone() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Here the auth is supplied before the click, whereas SecurityCenterTest supplies it
        // after.
        WXLoginManager.supplyAuth("wx-code-1", "wx-openid-1")
        login.btn_we_chat_login.performClick()
        val request = awaitStarted(LoginSMSActivity::class.java)
        // Status 4 opens the SMS screen as a binding step, and its button reads 绑定 (bind).
        assertEquals(4, request.getIntExtra("status", 0))
        val bind = Robolectric.buildActivity(LoginSMSActivity::class.java, request).setup().get()
        assertEquals("绑定", bind.btn_sms_login.text.toString())

        bind.et_sms_phone.setText("13800000002")
        bind.tv_get_sms.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        bind.tv_sms.setText(smsCode(server.server.state, "13800000002"))
        bind.btn_sms_login.performClick()
        awaitMain { bind.isFinishing }
        // The result is handed back to the login screen by hand, for the same request, before the
        // login state is read.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(bind).resultIntent)
        assertEquals("u2", AppPrefsUtils.getString("userId"))
        // The openid is saved on the row of the phone's user, u2, which is the state the second
        // test sets up directly.
        assertEquals("wx-openid-1", server.server.state.find("users", "userId", "u2")!!.str("wxOpenId"))
    }

    @Test
    fun boundWeChatLogsStraightIn() {
        // Puts the openid on u2's row first, so the login finds a bound user.
        server.server.state.find("users", "userId", "u2")!!.addProperty("wxOpenId", "wx-openid-1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        WXLoginManager.supplyAuth("wx-code-1", "wx-openid-1")
        login.btn_we_chat_login.performClick()
        awaitMain { login.isFinishing }
        assertEquals("u2", AppPrefsUtils.getString("userId"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Takes every start the app recorded, until generateSequence gets null, and checks that
        // none of them was the SMS screen.
        assertFalse(generateSequence { app.nextStartedActivity }.any { it.component?.className == LoginSMSActivity::class.java.name })

        // J08: account security shows the WeChat bound, and its row offers the unbinding
        openMeTab().view!!.ll_account_security.performClick()
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java, startedActivity(SecurityCenterActivity::class.java)).setup().get()
        awaitMain { security.tv_we_chat_bind_status.text.toString() == "已绑定" }
        assertEquals("已绑定", security.tv_we_chat_bind_status.text.toString())
        security.ll_we_chat.performClick()
        // last throws if no showing dialog offers 确定, so the click must have shown one.
        val ask = ShadowDialog.getShownDialogs().last { it.isShowing && "确定" in visibleTexts(it.window!!.decorView) }
        tapText(ask.window!!.decorView, "确定")
        // Confirming opens the SMS screen with status 5, the unbinding step.
        assertEquals(5, startedActivity(LoginSMSActivity::class.java).getIntExtra("status", 0))
    }
}
