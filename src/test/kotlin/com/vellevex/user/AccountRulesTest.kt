/*
 * Drives the login, SMS-login, reset, register and password-change screens against the stub
 * server, checking which saved accounts the login screen offers and which inputs each screen
 * refuses. Robolectric does not launch activities that a tap starts. Each test therefore takes the
 * recorded Intent through startedActivity and builds the next screen from it. Refusals made on the
 * screen are read right after the click. Those that need the server's answer are waited for with
 * awaitMain on the toast text.
 */
package com.vellevex.user

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.user.ui.activity.ForgetPwdActivity
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.LoginSMSActivity
import com.vellevex.user.ui.activity.RegisterActivity
import com.vellevex.user.ui.activity.SecurityCenterActivity
import kotlinx.android.synthetic.main.activity_account_security.ll_modify_pwd
import kotlinx.android.synthetic.main.activity_forget_pwd.*
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_register.btn_register
import kotlinx.android.synthetic.main.activity_register.tv_user_name
import kotlinx.android.synthetic.main.activity_sms_login.*
import kotlinx.android.synthetic.main.fragment_me.view.ll_account_security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.android.synthetic.main.activity_register.et_phone as registerPhone
import kotlinx.android.synthetic.main.activity_register.tv_get_code as registerGetCode

/** J02–J07 rules: the accounts a login keeps for picking, and the refusals of the SMS, password and register screens. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * The stub server's state is seeded and read back through server.server.state in the tests
     * below.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * Logs in on a fresh login screen and returns once the reply arrives. The token is blanked
     * before the click, so the awaitMain condition of a non-empty token can only be met by this
     * login's answer, not by a token stored earlier.
     */
    private fun login(phone: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mMobileEt.setText(phone)
        login.mPwdEt.setText(password)
        AppPrefsUtils.putString("token", "")
        login.mLoginBtn.performClick()
        awaitMain { AppPrefsUtils.getString("token").isNotEmpty() }
        return login
    }

    /** Asks a code for a phone with no account, refused with the button left usable, then for [phone], whose code is sent. */
    private fun askCode(field: TextView, button: TextView, phone: String) {
        // 13800000099 has no account in the seeded state, so the server refuses it. The button
        // must stay enabled so the user can ask again.
        field.setText("13800000099")
        button.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "该手机号尚未注册" }
        assertTrue(button.isEnabled)
        field.setText(phone)
        button.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
    }

    @Test
    fun loginKeepsTheFiveLatestAccounts() {
        val state = server.server.state
        // u4 to u6 are cloned from u3, so they share its password 111111. For n = 4 the phone is
        // "1380000000" + 4, which gives 13800000004.
        for (n in 4..6) state.list("users").add(state.find("users", "userId", "u3")!!.deepCopy().apply {
            addProperty("userId", "u$n")
            addProperty("phone", "1380000000$n")
        })
        // Seven logins over six phones. Newest first they are 2, 6, 5, 4, 3, 1. Only five are
        // kept, so 13800000001 drops out, and the repeated 13800000002 appears once, at the front.
        listOf("13800000001" to "123456", "13800000002" to "654321", "13800000003" to "111111", "13800000004" to "111111",
                "13800000005" to "111111", "13800000006" to "111111", "13800000002" to "654321").forEach { login(it.first, it.second) }

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mMobileEt.setText("13800000002")
        login.mLoginBtn.performClick()
        // The empty password is refused with no wait, so the check is made on the screen itself.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        login.ln_expand.performClick()
        // The saved accounts show in a popup. The shadow application returns the last popup shown,
        // and its recycler's adapter data holds the accounts in order.
        val accounts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("13800000002", "13800000006", "13800000005", "13800000004", "13800000003"),
                (accounts.adapter as LoginActivity.MyAdapter).data.map { it.name })
        // A RecyclerView makes no rows until it is measured and laid out, so without these calls
        // getChildAt(4) would be null. Index 4 is the fifth row, 13800000003.
        accounts.measure(0, 0)
        accounts.layout(0, 0, 1080, 1920)
        accounts.getChildAt(4).performClick()
        assertEquals("13800000003", login.mMobileEt.text.toString())
        // No password is typed on this screen. A login that succeeds as u3 therefore shows that
        // picking the row filled in what the login needs.
        AppPrefsUtils.putString("token", "")
        login.mLoginBtn.performClick()
        awaitMain { AppPrefsUtils.getString("token").isNotEmpty() }
        assertEquals("u3", AppPrefsUtils.getString("userId"))
    }

    @Test
    fun codeAndPasswordRefusals() {
        // J03: a phone with no account gets the server's refusal and may ask again; a sent code blocks the button for 60 s
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tv_sms_login.performClick()
        // The SMS screen is built from the Intent that the tap recorded.
        val sms = Robolectric.buildActivity(LoginSMSActivity::class.java, startedActivity(LoginSMSActivity::class.java)).setup().get()
        askCode(sms.et_sms_phone, sms.tv_get_sms, "13800000002")
        // A sent code disables the button. idleFor advances 60 000 ms, after which the button is
        // enabled again with its first text.
        assertFalse(sms.tv_get_sms.isEnabled)
        idleFor(60_000)
        assertTrue(sms.tv_get_sms.isEnabled)
        assertEquals("获取验证码", sms.tv_get_sms.text.toString())

        // J06: the reset refuses a bad phone, an unknown one, a short password and two that differ
        login.findViewById<View>(R.id.tv_forget_pwd).performClick()
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java, startedActivity(ForgetPwdActivity::class.java)).setup().get()
        // A seven-digit phone is refused before any request, so the toast is read at once.
        forget.et_phone.setText("1380000")
        forget.tv_get_code.performClick()
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast())
        askCode(forget.et_phone, forget.tv_get_code, "13800000001")
        // The code is read from the stub server's smsCodes row for that phone, as the SMS would
        // show it.
        forget.et_ver_code.setText(smsCode(server.server.state, "13800000001"))
        // "abc" has three characters, below the 6 to 16 range. "abc2024" and "abc2025" pass the
        // length rule but differ.
        for ((password, again, refusal) in listOf(Triple("abc", "abc", "请设置6~16位密码"), Triple("abc2024", "abc2025", "两次输入的密码不一样"))) {
            forget.et_new_password.setText(password)
            forget.et_again_password.setText(again)
            forget.btn_confirm.performClick()
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(forget.isFinishing)

        // J05: a one-letter name, and a code for a phone that already has an account
        login.ll_register.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, startedActivity(RegisterActivity::class.java)).setup().get()
        // One character is below the two-character minimum.
        register.tv_user_name.setText("赵")
        register.btn_register.performClick()
        assertEquals("姓名不能小于2个字符", ShadowToast.getTextOfLatestToast())
        // 13800000001 already belongs to u1, so the server refuses the code and the button stays
        // usable.
        register.registerPhone.setText("13800000001")
        register.registerGetCode.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }
        assertTrue(register.registerGetCode.isEnabled)

        // J07: the change needs the old password; its 忘记密码 link opens the reset by code
        signInAs(server.server.state, "u1")
        // The account-security row opens SecurityCenterActivity, whose 修改密码 row starts
        // ForgetPwdActivity again.
        openMeTab().view!!.ll_account_security.performClick()
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java, startedActivity(SecurityCenterActivity::class.java)).setup().get()
        security.ll_modify_pwd.performClick()
        val modify = Robolectric.buildActivity(ForgetPwdActivity::class.java, startedActivity(ForgetPwdActivity::class.java)).setup().get()
        // Both new fields match, so only the old password is missing.
        modify.et_new_password.setText("new2024")
        modify.et_again_password.setText("new2024")
        modify.btn_confirm.performClick()
        assertEquals("请填写原密码", ShadowToast.getTextOfLatestToast())
        // The link starts another ForgetPwdActivity, whose Intent carries the 忘记密码 title and no
        // status extra.
        modify.findViewById<View>(R.id.tv_forget_pwd).performClick()
        val reset = startedActivity(ForgetPwdActivity::class.java)
        assertEquals("忘记密码", reset.getStringExtra("title"))
        assertFalse(reset.hasExtra("status"))
        // None of the refused attempts changed u1's stored password, which is still the seeded
        // 123456.
        assertEquals("123456", server.server.state.find("users", "userId", "u1")!!.str("password"))
    }
}
