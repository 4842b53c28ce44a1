/*
 * Starts LaunchActivity under Robolectric with the stub server and checks where it leads. Without
 * a stored agreement it shows the privacy dialog after a delay, and agreeing stores the flag and
 * opens the login. With an issued token it logs in again, stores the user's bottom-menu count and
 * opens the home screen, whose pager holds one page per menu and starts on tab index 1. A token
 * the server refuses is cleared, and only the login is started.
 */
package com.vellevex.buildoperator.honyuplatform

import android.app.AlertDialog
import android.content.DialogInterface
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.LaunchActivity
import kotlinx.android.synthetic.main.home_page_activity.*
import android.support.v4.app.FragmentPagerAdapter
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.fragment.MeFragment
import com.vellevex.message.ui.fragment.MessageFragment
import com.vellevex.project.ui.fragment.ConsoleFragment
import com.vellevex.project.ui.fragment.ProjectFragment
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

/**
 * J01: the launch screen, its privacy dialog, and on agreeing the login or, with a stored token, the home screen with
 * the tabs the user's menus give; a token the server refuses leads to the login.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun agreeingWithoutATokenOpensTheLogin() {
        // The test relies on MyApplication being the running application.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Idles 1600 ms so the delayed privacy dialog has appeared.
        idleFor(1600)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("隐私保护提醒"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A short idle lets the agreement's effects run before they are checked.
        idleFor(100)

        assertTrue(AppPrefsUtils.getBoolean("policy_agree"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredTokenLogsInAgainAndOpensTheProjectTab() {
        // The token comes from the stub server for u1, so the relogin at launch succeeds.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putBoolean("policy_agree", true)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // bottom_menu is written once the server answers; waiting on it and then idling past the
        // delay means the home screen has been started.
        awaitMain { AppPrefsUtils.getInt("bottom_menu") > 0 }
        idleFor(1600)

        // User u1 has five menus, so the pager gets five pages.
        assertEquals(5, AppPrefsUtils.getInt("bottom_menu"))
        val home = shadowOf(launch).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        val page = Robolectric.buildActivity(HomePageActivity::class.java, home).setup().get()
        assertEquals(1, page.tab_layout.currentTab)
        assertEquals(5, page.mContainer.adapter!!.count)
    }

    @Test
    fun fourMenusGiveNoStrategyTabAndAnExpiredTokenTheLogin() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u2"))
        AppPrefsUtils.putBoolean("policy_agree", true)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        awaitMain { AppPrefsUtils.getInt("bottom_menu") > 0 }
        idleFor(1600)
        // User u2 has four menus, so the pager holds message, project, console and me, with no
        // strategy page.
        assertEquals(4, AppPrefsUtils.getInt("bottom_menu"))
        val page = Robolectric.buildActivity(HomePageActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        val pages = page.mContainer.adapter as FragmentPagerAdapter
        assertEquals(listOf(MessageFragment::class.java, ProjectFragment::class.java, ConsoleFragment::class.java, MeFragment::class.java),
                (0 until pages.count).map { pages.getItem(it)!!::class.java })
        assertEquals(1, page.tab_layout.currentTab)
        // Empties the started-activity queue so that only the next launch's starts are read below.
        while (shadowOf(page).nextStartedActivity != null) Unit

        // The server refuses the stored token: it is dropped and the login opens instead of the home screen.
        AppPrefsUtils.putString("token", "expired")
        val again = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The refused token is stored back as empty, which shows the failure has been handled.
        awaitMain { AppPrefsUtils.getString("token").isEmpty() }
        idleFor(1600)
        // Exactly one started activity, the login, means the home screen was not opened.
        val started = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), started)
    }
}
