/*
 * Resets u1's password by SMS code from the login screen's 忘记密码 link, then checks that only the
 * new password logs in. The code request is waited for with awaitMain. The code itself is read
 * from the stub server's state. The missing-code refusal comes first and is read without a wait.
 * Each screen reached by a tap is built from the Intent that startedActivity records.
 */
package com.vellevex.user

import android.view.View
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.EditSuccessActivity
import com.vellevex.user.ui.activity.ForgetPwdActivity
import com.vellevex.user.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.activity_edit_success.tv_name
import kotlinx.android.synthetic.main.activity_forget_pwd.*
import kotlinx.android.synthetic.main.activity_login.mLoginBtn
import kotlinx.android.synthetic.main.activity_login.mMobileEt
import kotlinx.android.synthetic.main.activity_login.mPwdEt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J06: a forgotten password set anew with an SMS code; the next login takes the new one only. */
@RunWith(RobolectricTestRunner::class)
class ForgetPwdTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun resetPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tv_forget_pwd).performClick()
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java, startedActivity(ForgetPwdActivity::class.java)).setup().get()
        forget.et_phone.setText("13800000001")
        // Waits for the server's reply to the code request.
        forget.tv_get_code.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        forget.et_new_password.setText("abc2024")
        forget.et_again_password.setText("abc2024")
        // The passwords are filled but the code field is empty, so the screen refuses at once.
        forget.btn_confirm.performClick()
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast())

        // The code is taken from the smsCodes row the server stored for this phone.
        forget.et_ver_code.setText(smsCode(server.server.state, "13800000001"))
        forget.btn_confirm.performClick()
        // A reset the server accepts finishes the screen.
        awaitMain { forget.isFinishing }
        val success = Robolectric.buildActivity(EditSuccessActivity::class.java, startedActivity(EditSuccessActivity::class.java)).setup().get()
        assertEquals("密码设置成功！", success.tv_name.text.toString())

        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.mMobileEt.setText("13800000001")
        // 123456 was the password before the reset, so the server now refuses it.
        again.mPwdEt.setText("123456")
        again.mLoginBtn.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        // The new password logs in; the token becoming non-empty marks the reply.
        again.mPwdEt.setText("abc2024")
        again.mLoginBtn.performClick()
        awaitMain { AppPrefsUtils.getString("token").isNotEmpty() }
        assertTrue(ShadowToast.showedToast("登录成功"))
    }
}
