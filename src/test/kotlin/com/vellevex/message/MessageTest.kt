/*
 * Signs u1 in through the stored token and user id and opens the home screen on its Message tab.
 * It then follows u1's three seeded messages through reading one, 全部已读 and the problem detail
 * screen. Read state is checked in the server state by isRead, and the unread count in the texts
 * of the home tab bar.
 */
package com.vellevex.message

import android.view.View
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.message.ui.adapter.MessageAdapter
import com.vellevex.message.ui.fragment.MessageFragment
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import kotlinx.android.synthetic.main.fragment_message.view.*
import kotlinx.android.synthetic.main.home_page_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J12: the Message tab lists the user's messages; a tap marks one read and opens its problem; 全部已读 marks the rest. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * Reads the message's isRead field from the state. An unknown id throws on the !! operator.
     */
    private fun isRead(id: String) = server.server.state.find("messages", "id", id)!!.str("isRead") == "1"

    @Test
    fun readMessagesAndOpenTheirItem() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        home.mContainer.currentItem = 0
        val tab = home.supportFragmentManager.fragments.first { it is MessageFragment }.view!!
        // Waits until u1's three messages are laid out as rows.
        awaitMain { tab.mRecyclerview.childCount == 3 }
        assertTrue(visibleTexts(tab).containsAll(listOf("消息中心", "问题整改已回复", "旁站记录已评价", "问题待整改")))
        // The tab bar shows 2 as u1's unread count.
        assertTrue(visibleTexts(home.tab_layout).contains("2"))

        // The first row is m4. Tapping it marks m4 read and records a start of
        // QuestionDetailActivity for q1.
        tab.mRecyclerview.getChildAt(0).performClick()
        awaitMain { isRead("m4") && shadowOf(home).peekNextStartedActivity() != null }
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(QuestionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("q1", detail.getStringExtra("id"))

        tab.findViewById<View>(R.id.mEditTv).performClick()
        // In this dialog the id_btn_cancel button carries out marking everything read, which the
        // toast then confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(com.vellevex.base.R.id.id_btn_cancel).performClick()
        awaitMain { ShadowToast.showedToast("已全部标记为已读") }
        assertTrue(isRead("m1"))
        assertFalse(isRead("m3"))

        awaitMain { (tab.mRecyclerview.adapter as MessageAdapter).data.all { it.isRead == 1 } }
        // With nothing unread, the tab bar shows neither 1 nor 2, and a second tap of 全部已读 is
        // refused with a toast.
        assertTrue(visibleTexts(home.tab_layout).none { it == "1" || it == "2" })
        tab.findViewById<View>(R.id.mEditTv).performClick()
        assertEquals("没有可标记为已读的消息！", ShadowToast.getTextOfLatestToast())

        // the seeded problem shows its area, responsible person, reporter and the time it was reported
        val problem = Robolectric.buildActivity(QuestionDetailActivity::class.java, detail).setup().get()
        awaitMain { problem.mQuestionContentTv.text.isNotEmpty() }
        assertEquals(listOf("3号楼", "孙丽", "李娜"), listOf(problem.mAreaTv, problem.mResponsibleTv, problem.tv_report_name).map { it.text.toString() })
        assertTrue(problem.tv_report_time.text.startsWith("2024-05-19"))
    }
}
