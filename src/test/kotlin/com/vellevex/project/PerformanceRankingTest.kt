/*
 * Covers the ranking of last month's appraisals, reached from the strategy screen or opened
 * straight from an intent carrying the month. The first test follows the 绩效详情 button, checks the
 * month extra and the single ranked row, then opens that person's appraisal page from the row. The
 * second test adds a second appraisal to the server state, then narrows the ranking with the post
 * sheet and the department sheet. Both filters act together, and the adapter's data is read as
 * (rank, name) pairs after each pick.
 */
package com.vellevex.project

import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.AllPerformanceActivity
import com.vellevex.project.ui.activity.PerformanceActivity
import com.vellevex.project.ui.adapter.AllPerformanceAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_all_performance.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J67: Strategy → 绩效详情 ranks last month's appraisals by their total. */
@RunWith(RobolectricTestRunner::class)
class PerformanceRankingTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theRankingListsTheMonthsAppraisalTotals() {
        val strategy = openStrategy(server)
        strategy.tv_performance_detail.performClick()
        val intent = shadowOf(strategy.activity).nextStartedActivity
        // The button must pass the previous month, formatted by yearMonth, as the "month" extra.
        assertEquals(yearMonth(monthAgo(1)), intent.getStringExtra("month"))
        val ranking = Robolectric.buildActivity(AllPerformanceActivity::class.java, intent).setup().get()
        val adapter = ranking.rc_kpi_all.adapter as AllPerformanceAdapter
        awaitMain { adapter.data.isNotEmpty() }
        val row = adapter.data.single()
        // text2, text3 and text5 carry the name, the department and the total for each row.
        assertEquals(listOf("张伟", "工程部", "95"), listOf(row.text2, row.text3, row.text5))

        // The row is clicked through its view, so the list is laid out first and the row actually
        // exists.
        rowWithText(laidOut(ranking.rc_kpi_all), "张伟").performClick()
        val person = Robolectric.buildActivity(PerformanceActivity::class.java, shadowOf(ranking).nextStartedActivity).setup().get()
        awaitMain { person.findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == "张伟" }
    }

    /** A post picked narrows the ranking, renumbered; a department picked keeps the post; none left shows the empty page. */
    @Test
    fun postAndDepartmentNarrowTogether() {
        val month = yearMonth(monthAgo(1))
        // The added appraisal's item scores sum to 29 + 50 = 79, below the other row's 95, so it
        // ranks second in the check below.
        server.server.state.list("appraisals").add(com.google.gson.JsonParser.parseString("""{"userId": "u2", "accessTime": "$month", "type": "月度", "remark": "",
            "details": [{"itemName": "出勤", "weight": "30", "score": "29", "type": "1"}, {"itemName": "旁站记录", "weight": "70", "score": "50", "type": "2"}]}"""))
        // Here the activity is built straight from an intent instead of through the strategy
        // screen, so the token is put in prefs first.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AllPerformanceActivity::class.java).putExtra("month", month)
        val ranking = Robolectric.buildActivity(AllPerformanceActivity::class.java, intent).setup().get()
        val adapter = ranking.rc_kpi_all.adapter as AllPerformanceAdapter
        fun rows() = adapter.data.map { row -> row.text1 to row.text2 }
        // the sheet shows its first two choices; the one at [at] is scrolled to
        fun pick(button: android.view.View, choice: String, at: Int) {
            button.performClick()
            // Either sheet counts as open: 总监理工程师 only appears in the post sheet and 工程部 only in
            // the department sheet. runCatching covers the moments before any dialog exists.
            awaitMain { runCatching { dialogView().withText("总监理工程师") ?: dialogView().withText("工程部") }.getOrNull() != null }
            // Only the first two choices are laid out, so the list is scrolled to the index and
            // given a moment to bind before the click.
            dialogView().findViewById<android.support.v7.widget.RecyclerView>(R.id.mRecyclerview).scrollToPosition(at)
            idleFor(100)
            clickText(::dialogView, choice)
            clickText(::dialogView, "确定")
        }
        awaitMain { rows().size == 2 }
        assertEquals(listOf("1" to "张伟", "2" to "李娜"), rows())

        pick(ranking.btn_job, "监理员", 4)
        awaitMain { rows().size == 1 }
        // Filtering to 监理员 leaves one row, and it is renumbered from 1.
        assertEquals(listOf("1" to "李娜"), rows())
        pick(ranking.btn_dept, "造价部", 2)
        // 造价部 combined with the 监理员 filter matches no one, so the empty page appears.
        awaitMain { visibleTexts(ranking.window.decorView).contains("暂无数据") }
        // Picking 部门 at index 0 lifts the department filter while the post filter still applies,
        // so the same single row returns.
        pick(ranking.btn_dept, "部门", 0)
        awaitMain { !visibleTexts(ranking.window.decorView).contains("暂无数据") }
        assertEquals(listOf("1" to "李娜"), rows())
    }
}
