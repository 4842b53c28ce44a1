/*
 * Opens NoticeListActivity from the workbench's 奖惩公示栏 tile, checks that the two notices appear
 * newest first, and checks that tapping the first row starts a page carrying that notice's title
 * and its URL.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.NoticeListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_notice_list.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J53: Workbench → 奖惩公示栏 lists the notices newest first; a tap opens the notice's page. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun noticesOpenTheirPages() {
        val intent = openTile(workbench(server, "u1"), "奖惩公示栏")
        val activity = Robolectric.buildActivity(NoticeListActivity::class.java, intent).setup().get()
        // Any row means the load has finished. The order check below does not depend on how many
        // rows are laid out.
        awaitMain { activity.rc_list.childCount > 0 }

        val titles = listOf("通报批评旁站缺位", "表彰十月安全巡视先进个人")
        // Only the two titles are kept from the visible texts, so the comparison tests their order
        // alone.
        assertEquals(titles, visibleTexts(activity.rc_list).filter { it in titles })
        // Row 0 is the newest notice, 通报批评旁站缺位. Its page URL ends in n2.
        activity.rc_list.getChildAt(0).performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("通报批评旁站缺位", page.getStringExtra("title"))
        assertEquals("http://www.portal.example/notice/n2", page.getStringExtra("url"))
    }
}
