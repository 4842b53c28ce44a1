/*
 * Seeds u1's messages straight into the server state and opens the home screen's Message tab. It
 * then checks which activity a tapped row starts and with which extras, how the list pages on
 * pull-up, and how it empties on pull-down. message() gives each seed a createTime one higher than
 * the one before, so a newest-first list shows the seeds in reverse order of adding. open() drops
 * earlier recorded starts, scrolls the row into view, clicks it and returns the next recorded
 * start. pullDown and pullUp drive the pull layout with raw touch events and retry up to five
 * times until the header or footer shows its loading text.
 */
package com.vellevex.message

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.message.ui.adapter.MessageAdapter
import com.vellevex.message.ui.fragment.MessageFragment
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackStartActivity
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_message.view.*
import kotlinx.android.synthetic.main.home_page_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12: which screen a message opens by its type and workType, and the list's pages past the first. */
@RunWith(RobolectricTestRunner::class)
class MessageRulesTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * The createTime for the next seeded message. It rises by one with each message() call.
     */
    private var time = 1800000000000L

    /** A read message of u1's, newer than every one before it. */
    private fun message(id: String, type: String, workType: String, jobId: String, openParms: String) =
            server.server.state.list("messages").add(JsonObject().apply {
                addProperty("id", id); addProperty("userId", "u1"); addProperty("title", "消息$id"); addProperty("content", "")
                addProperty("type", type); addProperty("workType", workType); addProperty("evaluationJobId", jobId)
                // With isRead 1 the seeds add nothing to the unread count. createTime takes the
                // current value of time and then increments it.
                addProperty("isRead", 1); addProperty("createTime", time++); addProperty("boldParms", ""); addProperty("openParms", openParms)
            })

    private fun messageTab(): View {
        // Signs u1 in by storing a token issued by the server state and the user id before the
        // home screen is built.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Selects page 0 of the home container, then returns the view of the MessageFragment among
        // the fragments.
        home.mContainer.currentItem = 0
        return home.supportFragmentManager.fragments.first { it is MessageFragment }.view!!
    }

    private fun adapter(tab: View) = tab.mRecyclerview.adapter as MessageAdapter

    /** Taps the row of the message [id] and returns what it started, or null when it [opens] nothing. */
    private fun open(tab: View, id: String, opens: Boolean = true): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drops the starts recorded by earlier taps, so the intent returned belongs to this tap
        // only.
        while (app.nextStartedActivity != null) Unit
        val list = tab.mRecyclerview
        val position = adapter(tab).data.indexOfFirst { it.id == id }
        // The row may be off screen. Scrolling to it and waiting for its view holder makes its
        // item view clickable.
        list.scrollToPosition(position)
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // When opens is false the wait ends at once, and the start read next is expected to be
        // null.
        awaitMain { !opens || app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    @Test
    fun eachTypeOpensItsScreen() {
        // a1 to a3 are type 7 with workTypes 01, 2 and 0. a3's openParms is not JSON, and the test
        // expects its tap to open nothing.
        message("a1", "7", "01", "e1", """{"type":1,"workId":"w7"}""")
        message("a2", "7", "2", "e2", """{"type":1,"workId":"w8"}""")
        message("a3", "7", "0", "e3", "不是JSON")
        // Type 6 passes evaluationJobId as the feedback id. Type 4 reads id and title from
        // openParms. Types 3-1 and 3 pass evaluationJobId as the id.
        message("a4", "6", "", "f1", "")
        message("a5", "4", "", "", """{"type":1,"workItemId":"ap1","workItemName":"请假申请"}""")
        message("a6", "3-1", "2", "w1", "")
        message("a7", "3", "01", "q1", "")
        val tab = messageTab()
        // Ten rows in all: the seven seeds plus the three messages u1 already has, as the refresh
        // test counts them.
        awaitMain { adapter(tab).data.size == 10 }

        // An approval-module message: any workType beginning with 0 is a problem, else a work record.
        val problem = open(tab, "a1")!!
        assertEquals(QuestionDetailActivity::class.java.name, problem.component!!.className)
        // For type 7, the workId from openParms becomes id and the message's evaluationJobId
        // becomes simpleId.
        assertEquals(listOf("w7", "e1", true), listOf(problem.getStringExtra("id"), problem.getStringExtra("simpleId"), problem.getBooleanExtra("isApplyModule", false)))
        val work = open(tab, "a2")!!
        assertEquals(ProjectWorkDetailActivity::class.java.name, work.component!!.className)
        // workType 2 does not begin with 0, so a2 opens a work record and passes its workType on.
        assertEquals(listOf("w8", "2", true), listOf(work.getStringExtra("id"), work.getStringExtra("workType"), work.getBooleanExtra("isApplyModule", false)))
        assertNull(open(tab, "a3", opens = false))

        val feedback = open(tab, "a4")!!
        assertEquals(FeedbackStartActivity::class.java.name, feedback.component!!.className)
        assertEquals("f1", feedback.getStringExtra("id"))
        // The read defaults isAdd to true, so false here proves the extra was set.
        assertEquals(false, feedback.getBooleanExtra("isAdd", true))

        val approval = open(tab, "a5")!!
        assertEquals(ApprovalStartActivity::class.java.name, approval.component!!.className)
        // The read defaults entranceStatus to 0, so 1 here proves it was set.
        assertEquals(listOf("ap1", "请假申请", 1), listOf(approval.getStringExtra("id"), approval.getStringExtra("title"), approval.getIntExtra("entranceStatus", 0)))

        // A site message: only workType 0 itself is a problem.
        val record = open(tab, "a6")!!
        assertEquals(ProjectWorkDetailActivity::class.java.name, record.component!!.className)
        // 3-1 with workType 2 opens w1's work record. a7, type 3 with workType 01, also opens a
        // work record, because 01 is not 0 itself.
        assertEquals(listOf("w1", "2"), listOf(record.getStringExtra("id"), record.getStringExtra("workType")))
        assertEquals(ProjectWorkDetailActivity::class.java.name, open(tab, "a7")!!.component!!.className)
    }

    @Test
    fun pullingUpLoadsTheNextPageUntilNoneIsLeft() {
        // Nine seeds plus u1's three make twelve: a first page of ten and a second page of two.
        for (i in 1..9) message("p$i", "3", "0", "q1", "")
        val tab = messageTab()
        // The expected order is every message of u1's, newest createTime first.
        val ids = server.server.state.rows("messages").filter { it.get("userId").asString == "u1" }
                .sortedByDescending { it.get("createTime").asLong }.map { it.get("id").asString }
        awaitMain { adapter(tab).data.size == 10 }
        assertEquals(ids.take(10), adapter(tab).data.map { it.id })

        pullUp(tab)
        awaitMain { adapter(tab).data.size == 12 }
        assertEquals(ids, adapter(tab).data.map { it.id })
        pullUp(tab)
        // A third pull finds nothing more: the footer reports it and the count stays at twelve.
        awaitMain { footer(tab).text.toString() == "没有更多数据" }
        assertEquals(12, adapter(tab).data.size)
    }

    @Test
    fun refreshingAfterEveryMessageIsGoneEmptiesTheList() {
        val tab = messageTab()
        awaitMain { adapter(tab).data.size == 3 }
        val messages = server.server.state.list("messages")
        // Removes from the end so that the indices still to be visited stay valid while u1's
        // messages are removed.
        for (i in messages.size() - 1 downTo 0) if (messages[i].asJsonObject.get("userId").asString == "u1") messages.remove(i)

        pullDown(tab)
        awaitMain { adapter(tab).data.isEmpty() }
        // The empty list shows its 暂无数据 text.
        assertTrue(visibleTexts(tab).contains("暂无数据"))
    }

    /**
     * The pull layout's second child is the footer, which shows the loading state.
     */
    private fun footer(tab: View) = tab.mEasylayout.getChildAt(1) as TextView

    /** Drags the list down from its top until the layout refreshes. */
    private fun pullDown(tab: View) {
        val layout = tab.mEasylayout
        tab.mRecyclerview.scrollToPosition(0)
        val x = layout.width / 2f
        // Each try drags from 10 px down to about 10/11 of the layout's height in ten moves 20 ms
        // apart. The header, the layout's first child, reads 正在刷新... once a refresh starts.
        for (attempt in 1..5) {
            val t = SystemClock.uptimeMillis()
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
            for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10f + i * layout.height / 11f, 0))
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 10f + 10 * layout.height / 11f, 0))
            if ((layout.getChildAt(0) as TextView).text.toString() == "正在刷新...") return
        }
        // Five drags without a refresh fail the test.
        throw AssertionError("no refresh asked for")
    }

    /** Scrolls to the list's end and drags it up until the layout asks for more. */
    private fun pullUp(tab: View) {
        val list = tab.mRecyclerview
        val layout = tab.mEasylayout
        list.scrollToPosition(adapter(tab).itemCount - 1)
        // Waits until the list cannot scroll further down, so an upward drag is taken by the
        // layout's load-more and not by list scrolling.
        awaitMain { !list.canScrollVertically(1) }
        val x = layout.width / 2f
        val bottom = layout.height - 10f
        for (attempt in 1..5) {
            val t = SystemClock.uptimeMillis()
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0))
            // Moves go up from bottom, which is height − 10, by bottom/11 each. With bottom 1090,
            // each step is about 99 px, and the last ends about 99 px from the top, where the up
            // is sent.
            for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, bottom - i * bottom / 11, 0))
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, bottom / 11, 0))
            if (footer(tab).text.toString() == "正在加载...") return
        }
        throw AssertionError("no load asked for")
    }
}
