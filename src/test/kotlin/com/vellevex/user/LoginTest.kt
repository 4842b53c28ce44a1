/*
 * Logs in on the password screen three times: with an empty phone, with a wrong password and with
 * the right one. After the right one it checks the token and user fields that were stored.
 */
package com.vellevex.user

import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J02: log in with phone and password; the server checks them and the token and user are stored. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun passwordLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.mLoginBtn.performClick()
        // An empty phone is refused on the screen, so the toast is read at once.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())

        activity.mMobileEt.setText("13800000001")
        activity.mPwdEt.setText("wrong")
        activity.mLoginBtn.performClick()
        // The earlier toast stays the latest until the server answers, so the wait is for a
        // different text.
        awaitMain { ShadowToast.getTextOfLatestToast() != "手机号不能为空" }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())

        activity.mPwdEt.setText("123456")
        activity.mLoginBtn.performClick()
        // A non-empty token marks the successful reply. The phone and userId are stored with it.
        awaitMain { AppPrefsUtils.getString("token").isNotEmpty() }
        assertTrue(ShadowToast.showedToast("登录成功"))
        assertEquals("13800000001", AppPrefsUtils.getString("phone"))
        assertEquals("u1", AppPrefsUtils.getString("userId"))
    }
}
