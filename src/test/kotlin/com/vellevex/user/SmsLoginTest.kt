/*
 * Runs SMS login from the login screen. The started SMS activity is tried first with no phone,
 * then with a wrong code, then with the code the server state holds. Its result is then handed
 * back to the login screen by hand, after which the stored userId and token must both lead to user
 * u2.
 */
package com.vellevex.user

import android.app.Activity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.LoginSMSActivity
import kotlinx.android.synthetic.main.activity_login.tv_sms_login
import kotlinx.android.synthetic.main.activity_sms_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J03: log in with the code the server sent to the phone by SMS. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun smsLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tv_sms_login.performClick()
        val request = startedActivity(LoginSMSActivity::class.java)
        val sms = Robolectric.buildActivity(LoginSMSActivity::class.java, request).setup().get()
        sms.tv_get_sms.performClick()
        // With no phone typed, asking for a code only gives a toast asking for a valid phone
        // number.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast())

        sms.et_sms_phone.setText("13800000002")
        sms.tv_get_sms.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // A made-up code; the wait below ends once any toast replaces the send toast, and that
        // toast must report the wrong code.
        sms.tv_sms.setText("000000")
        sms.btn_sms_login.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != "验证码已发送" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())

        sms.tv_sms.setText(smsCode(server.server.state, "13800000002"))
        sms.btn_sms_login.performClick()
        awaitMain { sms.isFinishing }
        // Robolectric does not pass the SMS screen's result back by itself, so it is delivered to
        // the login screen against the same request.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(sms).resultIntent)
        assertTrue(ShadowToast.showedToast("登录成功"))
        assertEquals("u2", AppPrefsUtils.getString("userId"))
        // The saved token must be one the server maps back to u2, not just a stored id.
        assertEquals("u2", server.server.state.userByToken(AppPrefsUtils.getString("token"))!!.str("userId"))
    }
}
