/*
 * Walks the signed-in user u1 from the Me tab through account security to the password-change
 * screen, then back to a fresh login. A wrong old password must be refused by the server. The
 * right one must finish the screen and open the success page. The success page's login button must
 * clear the token, and the new password must then log in. Each screen reached by a tap is built
 * from the Intent that startedActivity returns.
 */
package com.vellevex.user

import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.EditSuccessActivity
import com.vellevex.user.ui.activity.ForgetPwdActivity
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.SecurityCenterActivity
import kotlinx.android.synthetic.main.activity_account_security.ll_modify_pwd
import kotlinx.android.synthetic.main.activity_edit_success.btn_login
import kotlinx.android.synthetic.main.activity_edit_success.tv_name
import kotlinx.android.synthetic.main.activity_forget_pwd.btn_confirm
import kotlinx.android.synthetic.main.activity_forget_pwd.et_again_password
import kotlinx.android.synthetic.main.activity_forget_pwd.et_new_password
import kotlinx.android.synthetic.main.activity_login.mLoginBtn
import kotlinx.android.synthetic.main.activity_login.mMobileEt
import kotlinx.android.synthetic.main.activity_login.mPwdEt
import kotlinx.android.synthetic.main.activity_modify_pwd.et_old_password
import kotlinx.android.synthetic.main.fragment_me.view.ll_account_security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J07: Me → account security → 修改密码: the new password works at the next login. */
@RunWith(RobolectricTestRunner::class)
class ChangePwdTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun changePassword() {
        // Stores the token and user fields for u1 so the home screen opens signed in.
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_account_security.performClick()
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java, startedActivity(SecurityCenterActivity::class.java)).setup().get()
        security.ll_modify_pwd.performClick()
        // The change screen is a ForgetPwdActivity; its old-password field comes from the
        // activity_modify_pwd layout.
        val modify = Robolectric.buildActivity(ForgetPwdActivity::class.java, startedActivity(ForgetPwdActivity::class.java)).setup().get()
        // 000000 is not u1's password, so the server answers with 原密码错误.
        modify.et_old_password.setText("000000")
        modify.et_new_password.setText("new2024")
        modify.et_again_password.setText("new2024")
        modify.btn_confirm.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())

        // 123456 is u1's seeded password. A successful change finishes the screen, and awaitMain
        // waits for that.
        modify.et_old_password.setText("123456")
        modify.btn_confirm.performClick()
        awaitMain { modify.isFinishing }
        val success = Robolectric.buildActivity(EditSuccessActivity::class.java, startedActivity(EditSuccessActivity::class.java)).setup().get()
        assertEquals("密码设置成功！", success.tv_name.text.toString())

        // The success page's login button clears the stored token and starts the login screen.
        success.btn_login.performClick()
        assertEquals("", AppPrefsUtils.getString("token"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, startedActivity(LoginActivity::class.java)).setup().get()
        login.mMobileEt.setText("13800000001")
        login.mPwdEt.setText("new2024")
        // Logging in with the new password proves the change reached the stub server.
        login.mLoginBtn.performClick()
        awaitMain { AppPrefsUtils.getString("token").isNotEmpty() }
        assertTrue(ShadowToast.showedToast("登录成功"))
    }
}
