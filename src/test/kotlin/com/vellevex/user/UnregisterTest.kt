/*
 * Walks account deletion from the Me tab through account security to the unregister screen. That
 * screen's one confirm button takes it through every step in turn: empty form, wrong password,
 * verified, confirmed and deleted, then logout. Between steps the test waits for the toast or
 * panel each step shows. At the end the user row is gone from the server state, the token is an
 * empty string, and the login screen has been started.
 */
package com.vellevex.user

import android.view.View
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.ui.activity.LoginActivity
import com.vellevex.user.ui.activity.SecurityCenterActivity
import com.vellevex.user.ui.activity.UnregisterActivity
import kotlinx.android.synthetic.main.activity_account_security.ll_delete_account
import kotlinx.android.synthetic.main.activity_unregister.*
import kotlinx.android.synthetic.main.fragment_me.view.ll_account_security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J09: account security → 注销账户: the server checks who asks, deletes the account, and the app logs out. */
@RunWith(RobolectricTestRunner::class)
class UnregisterTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun unregister() {
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_account_security.performClick()
        val security = Robolectric.buildActivity(SecurityCenterActivity::class.java, startedActivity(SecurityCenterActivity::class.java)).setup().get()
        security.ll_delete_account.performClick()
        val unregister = Robolectric.buildActivity(UnregisterActivity::class.java, startedActivity(UnregisterActivity::class.java)).setup().get()
        unregister.tv_confrim.performClick()
        // An empty form gives the toast asking for a name.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())

        unregister.et_name.setText("张伟")
        unregister.et_phone.setText("13800000001")
        unregister.et_password.setText("000000")
        unregister.tv_confrim.performClick()
        // A wrong password gives the toast saying the identity check failed (身份信息验证失败).
        awaitMain { ShadowToast.getTextOfLatestToast() == "身份信息验证失败" }
        assertEquals("身份信息验证失败", ShadowToast.getTextOfLatestToast())

        unregister.et_password.setText("123456")
        unregister.tv_confrim.performClick()
        // With the right password the verified panel shows, and the same button then asks for
        // confirmation.
        awaitMain { unregister.ll_verify_success.visibility == View.VISIBLE }
        unregister.tv_confrim.performClick()
        // the home screen's notification prompt may show after it: take the dialog that asks to confirm
        val confirm = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "确定" in visibleTexts(it.window!!.decorView) } }
        awaitMain { confirm() != null }
        // Tapping 确定 in the confirmation dialog sends the deletion.
        tapText(confirm()!!.window!!.decorView, "确定")
        awaitMain { unregister.ll_unregister_success.visibility == View.VISIBLE }
        // The success text contains the deleted account's phone number.
        assertEquals("您的账号13800000001已注销成功", unregister.tv_unregister_success_propmt.text.toString())
        // Once the success panel shows, the server has no row for u1.
        assertNull(server.server.state.find("users", "userId", "u1"))

        unregister.tv_confrim.performClick()
        // A third press logs out: the token preference reads as an empty string, and
        // startedActivity is asked for a LoginActivity start.
        assertEquals("", AppPrefsUtils.getString("token"))
        startedActivity(LoginActivity::class.java)
    }
}
