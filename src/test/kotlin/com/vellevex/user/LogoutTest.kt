/*
 * Signs in as u1, saves one local draft, then logs out from the Me tab. The draft table must be
 * empty, the stored token and phone blank, and a LoginActivity started.
 */
package com.vellevex.user

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.vellevex.base.db.model.WorkModel
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.ui.activity.LoginActivity
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J10: Me → 退出 → 确定: the drafts and the stored login go, and the login screen opens. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun logout() {
        signInAs(server.server.state, "u1")
        // One saved WorkModel row is why the Me tab's count reads "1".
        WorkModel().apply { id = "w1"; content = "draft" }.save()
        val me = openMeTab().view!!
        assertEquals("1", me.mCountTv.text.toString())
        assertEquals("13800000001", me.tv_phone.text.toString())

        me.ll_quit.performClick()
        // The dialog's 确定 button is found by its text and clicked through tapText.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // The condition is already true, so this call only lets the confirm's queued work run
        // before the checks.
        awaitMain { true }
        assertEquals(0L, SQLite.selectCountOf().from(WorkModel::class.java).count())
        assertEquals("", AppPrefsUtils.getString("token"))
        assertEquals("", AppPrefsUtils.getString("phone"))
        // Throws if no LoginActivity was started.
        startedActivity(LoginActivity::class.java)
    }
}
