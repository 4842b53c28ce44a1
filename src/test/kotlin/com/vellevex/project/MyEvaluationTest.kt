/*
 * Each test seeds the shared stub-server state with evaluation rows, then opens
 * EvalutePersonalActivity from the workbench's 我的评价 tile. The list and chart fragments sit inside
 * the activity's fragments, so each test finds them through the child fragment managers and waits
 * on their shown values with awaitMain. The "type" argument tells the given list ("1") from the
 * received list ("2"). The helper pullUp works with footer: it scrolls a list to its end and drags
 * it until the footer shows the loading text. The paging test uses this to fail a page load and
 * then ask for it again.
 */
package com.vellevex.project

import com.google.gson.JsonObject
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.vellevex.project.ui.activity.EvalutePersonalActivity
import com.vellevex.project.ui.fragment.EvalutePersonalChartFragment
import com.vellevex.project.ui.fragment.EvalutePersonalListFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.fragment_evalute_personal_list.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J58: 我的评价 lists, for the month, the records the user evaluated and those of the user that others evaluated. */
@RunWith(RobolectricTestRunner::class)
class MyEvaluationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theMonthsEvaluationsGivenAndReceived() {
        // This state is the data the stub server answers from, so rows must be added before the
        // activity is built for its first load to see them.
        val state = server.server.state
        // w1 becomes u1's own work and w2 becomes u2's. An evaluation on w1 is therefore one u1
        // received, and one that u1 makes on w2 is one u1 gave.
        state.find("works", "id", "w1")!!.addProperty("reportId", "u1")
        state.find("works", "id", "w2")!!.addProperty("reportId", "u2")
        // evaluated now: the list opens on the clock's month
        fun evaluate(work: String, by: String) = state.list("evaluates").add(JsonObject().apply {
            // The id is built from the work, so evaluate("w2", "u1") stores id "ew2". The work
            // fixes the row's owner and evaluateId fixes who judged it.
            addProperty("id", "e$work"); addProperty("workParentId", work); addProperty("evaluateId", by); addProperty("num", "4")
            addProperty("content", "记录清楚"); addProperty("updateTime", System.currentTimeMillis())
        })
        // u1 judges u2's work, which gives the given list its single row.
        evaluate("w2", "u1")
        // u3 judges u1's work, which gives the received list its single row.
        evaluate("w1", "u3")
        val screen = Robolectric.buildActivity(EvalutePersonalActivity::class.java, openTile(workbench(server, "u1"), "我的评价")).setup().get()
        // The lists are found only two levels down: fragments of the activity, then their child
        // fragments. A deeper nesting would leave this list empty.
        val lists = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EvalutePersonalListFragment>()
        // The destructuring follows the order of listOf("1", "2"). Swapping that order would swap
        // given and received.
        val (given, received) = listOf("1", "2").map { type -> lists.first { it.arguments!!.getString("type") == type }.view!! }
        // Both counts are polled together because each fragment loads on its own.
        awaitMain { given.tv_evalute_value.text.toString() == "1" && received.tv_evalute_value.text.toString() == "1" }
        // Only the given list's rows are checked. Its one row is the w2 evaluation made by u1.
        val rows = (lists.first { it.arguments!!.getString("type") == "1" }.adapter!!).data
        assertEquals(listOf("滨江花园" to "李娜"), rows.map { it.projectName to it.assesseeName })
        assertEquals("1", received.tv_total_value.text.toString())
    }

    /** 统计 charts the year's evaluations the user was given and gave, re-evaluations counted in the month's total. */
    @Test
    fun theChartsTotalTheMonthsEvaluations() {
        val state = server.server.state
        state.find("works", "id", "w1")!!.addProperty("reportId", "u1")
        state.find("works", "id", "w2")!!.addProperty("reportId", "u2")
        // reply is the only field that differs between the two seeded rows. A non-empty reply
        // marks a re-evaluation.
        fun evaluate(work: String, by: String, reply: String) = state.list("evaluates").add(JsonObject().apply {
            addProperty("id", "e$work"); addProperty("workParentId", work); addProperty("evaluateId", by); addProperty("reply", reply)
            addProperty("updateTime", System.currentTimeMillis())
        })
        // With "已复核" as its reply, this one given evaluation counts twice in the month's total,
        // which is why the given figure below is 2.
        evaluate("w2", "u1", "已复核")
        // An empty reply leaves this received evaluation at a count of one.
        evaluate("w1", "u3", "")
        val screen = Robolectric.buildActivity(EvalutePersonalActivity::class.java, openTile(workbench(server, "u1"), "我的评价")).setup().get()
        val chart = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EvalutePersonalChartFragment>().single().view!!
        // tv_total1 is taken as received and tv_total2 as given, by the destructuring order.
        val (received, given) = listOf(R.id.tv_total1, R.id.tv_total2).map { chart.findViewById<TextView>(it) }
        // Both totals fill in asynchronously, so the test waits until neither is empty before
        // comparing.
        awaitMain { given.text.isNotEmpty() && received.text.isNotEmpty() }
        assertEquals(listOf("本月合计：1", "本月合计：2"), listOf(received, given).map { it.text.toString() })
    }

    /** A page that fails to load is asked for again by the next pull, not skipped. */
    @Test
    fun aFailedPageIsAskedForAgain() {
        val evaluates = server.server.state.list("evaluates")
        // The rows' updateTime values step down by i milliseconds, so 21 rows have distinct times
        // that stay in the current month.
        for (i in 1..21) evaluates.add(JsonObject().apply {
            addProperty("id", "e$i"); addProperty("workParentId", "w1"); addProperty("evaluateId", "u1"); addProperty("updateTime", System.currentTimeMillis() - i)
        })
        val screen = Robolectric.buildActivity(EvalutePersonalActivity::class.java, openTile(workbench(server, "u1"), "我的评价")).setup().get()
        val given = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EvalutePersonalListFragment>()
                .first { it.arguments!!.getString("type") == "1" }
        // The first load shows 20 of the 21 rows, leaving one row for a second page.
        awaitMain { given.adapter!!.data.size == 20 }
        // a row the server cannot read fails the second page
        val unreadable = JsonObject().apply { addProperty("workParentId", "w1"); addProperty("evaluateId", "u1"); addProperty("updateTime", "x") }
        evaluates.add(unreadable)
        pullUp(given.view!!)
        // The load has ended, here by failing, once the footer no longer shows the loading text.
        awaitMain { footer(given.view!!).text.toString() != "正在加载..." }
        // Removing the bad row lets the same page request succeed. Reaching 21 rows shows the
        // failed page was fetched again, not skipped.
        evaluates.remove(unreadable)
        pullUp(given.view!!)
        awaitMain { given.adapter!!.data.size == 21 }
    }

    /**
     * The footer is taken as the layout's second child. A different child order would break this
     * cast.
     */
    private fun footer(page: View) = page.mEasylayout.getChildAt(1) as TextView

    /** Scrolls to the list's end and drags it up until the layout asks for more. */
    private fun pullUp(page: View) {
        val layout = page.mEasylayout
        page.mRecycler.stopScroll() // as the last drag's fling ends
        // 100_000 px is far beyond any list height here, so one call reaches the end. The wait
        // below confirms that no downward scroll is left.
        page.mRecycler.scrollBy(0, 100_000)
        awaitMain { !page.mRecycler.canScrollVertically(1) }
        // The drag starts 10 px above the layout's bottom, at its horizontal centre.
        val (x, bottom) = layout.width / 2f to layout.height - 10f
        // At most five drags are tried. Each drag returns as soon as the footer shows it is
        // loading.
        repeat(5) {
            val t = SystemClock.uptimeMillis()
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0))
            // Ten moves 20 ms apart each rise by bottom / 11. For a bottom of 1000 they step about
            // 91 px at a time and end near y = 91.
            for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, bottom - i * bottom / 11, 0))
            // The up event lands where the last move ended, 240 ms after the down event.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, bottom / 11, 0))
            if (footer(page).text.toString() == "正在加载...") return
        }
        // Five drags without a load request fail the test rather than hanging it.
        throw AssertionError("no load asked for")
    }
}
