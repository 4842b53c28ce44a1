package com.vellevex.buildoperator.honyuplatform

import android.app.AlertDialog
import android.content.DialogInterface
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity
import kotlinx.android.synthetic.main.home_page_activity.*
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import com.vellevex.user.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J01: the launch screen, its privacy dialog, and on agreeing the login or, with a stored token, the home screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun agreeingWithoutATokenOpensTheLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleFor(1600)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("隐私保护提醒"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(100)

        assertTrue(AppPrefsUtils.getBoolean("policy_agree"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredTokenLogsInAgainAndOpensTheProjectTab() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putBoolean("policy_agree", true)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        awaitMain { AppPrefsUtils.getInt("bottom_menu") > 0 }
        idleFor(1600)

        assertEquals(5, AppPrefsUtils.getInt("bottom_menu"))
        val home = shadowOf(launch).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        val page = Robolectric.buildActivity(HomePageActivity::class.java, home).setup().get()
        assertEquals(1, page.tab_layout.currentTab)
        assertEquals(5, page.mContainer.adapter!!.count)
    }
}
