package com.vellevex.project

import android.content.Intent
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.ui.activity.PerformanceActivity
import com.vellevex.project.ui.fragment.ConsoleFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_console.view.*
import kotlinx.android.synthetic.main.home_page_activity.*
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

/** The Workbench tab shows the tiles the server's menu gives the user's role; a tap opens the tile's screen. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun tilesFromTheMenuOpenTheirScreens() {
        val home = workbench(server, "u2")
        val console = home.supportFragmentManager.fragments.first { it is ConsoleFragment }.view!!
        val texts = visibleTexts(console)
        assertTrue(texts.containsAll(listOf("工作台", "审批", "通讯录", "我的绩效", "培训信息", "知识库")))
        assertFalse(texts.contains("我的评价"))

        val next = openTile(home, "我的绩效")
        assertEquals(PerformanceActivity::class.java.name, next.component!!.className)
        assertEquals("u2", next.getStringExtra("userId"))
    }
}

/** The home screen of the user signed in earlier (token, id and phone stored) on its Workbench tab, once the server's tiles are shown. */
fun workbench(server: ServerRule, userId: String): HomePageActivity {
    AppPrefsUtils.putString("token", server.server.state.issueToken(userId))
    AppPrefsUtils.putString("userId", userId)
    AppPrefsUtils.putString("phone", server.server.state.find("users", "userId", userId)!!.str("phone"))
    val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    home.mContainer.currentItem = 2
    val console = home.supportFragmentManager.fragments.first { it is ConsoleFragment }.view!!
    awaitMain { console.mRecycler1.childCount > 0 }
    return home
}

/** Taps the tile of that name; the Intent of the screen it starts (ARouter starts from the application). */
fun openTile(home: HomePageActivity, name: String): Intent {
    val console = home.supportFragmentManager.fragments.first { it is ConsoleFragment }.view!!
    listOf(console.mRecycler1, console.mRecycler2, console.mRecycler3).flatMap { grid -> (0 until grid.childCount).map(grid::getChildAt) }
            .first { visibleTexts(it).contains(name) }.performClick()
    return shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
