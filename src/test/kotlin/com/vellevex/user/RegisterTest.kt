/*
 * Drives registration end to end under Robolectric. The login screen's register link starts the
 * register activity, which is built from that intent and first submitted empty. It is then filled
 * in, with the code read from the server state once the send toast shows. The submit must finish
 * the screen and leave a user row whose company code is c1, although the company was typed by
 * name.
 */
package com.vellevex.user

import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.RegisterActivity
import kotlinx.android.synthetic.main.activity_login.ll_register
import kotlinx.android.synthetic.main.activity_register.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J05: register from the login screen; the SMS-checked phone becomes a user of the company named. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun register() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.ll_register.performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, startedActivity(RegisterActivity::class.java)).setup().get()
        register.btn_register.performClick()
        // With every field still empty, the toast asks for a name (请输入姓名).
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())

        register.tv_user_name.setText("赵敏")
        register.et_phone.setText("13800000009")
        register.tv_get_code.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // The code is not typed by hand: smsCode reads the one the server state holds for this
        // phone, once the send toast has appeared.
        register.et_ver_code.setText(smsCode(server.server.state, "13800000009"))
        register.et_company.setText("江城建设监理有限公司")
        register.et_job.setText("监理员")
        register.et_witness.setText("张伟")
        register.btn_register.performClick()
        awaitMain { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())

        val user = server.server.state.find("users", "phone", "13800000009")!!
        assertEquals("赵敏", user.str("nickname"))
        assertEquals("监理员", user.str("position"))
        // The company was typed as a name, yet the user row holds its code c1.
        assertEquals("c1", user.str("companyCode"))
    }
}
