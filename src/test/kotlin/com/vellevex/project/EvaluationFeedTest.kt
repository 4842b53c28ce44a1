/*
 * Drives the Strategy screen's evaluation feed against the server from ServerRule. Each test
 * clicks tv_evalute_detail, takes the intent that the Strategy activity started and builds
 * EvaluteListActivity from it. It then reads the pages, which sit as child fragments of the
 * activity's fragments. The first test checks the all page and the awaiting-reply page, an empty
 * reload and the record a row opens. The second recreates the activity. The third seeds
 * evaluations into server state before opening and reads the statistics page.
 */
package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.bean.EvaluteListRsp
import com.vellevex.project.ui.activity.EvaluteListActivity
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity
import com.vellevex.project.ui.adapter.EvaluteStatisticeListAdapter
import com.vellevex.project.ui.fragment.EvaluteStatisticsFragement
import com.vellevex.project.ui.fragment.EvaluteListSubFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * J70: Strategy → 评价详情 lists the projects' evaluations, newest first, each written out and opening its record; 待复评
 * only those not replied to, under this month's header.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationFeedTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theFeedListsTheEvaluationsAndThoseAwaitingAReply() {
        val strategy = openStrategy(server)
        strategy.tv_evalute_detail.performClick()
        val feed = Robolectric.buildActivity(EvaluteListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        // The sub-pages live one level down, in each fragment's childFragmentManager. The
        // destructuring takes the first two EvaluteListSubFragment found, so it relies on the all
        // page coming before the awaiting-reply page.
        val (allPage, waitingPage) = feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EvaluteListSubFragment>()
        // currentAdapter() is asserted non-null. Both adapters fill only after the server answers,
        // hence the wait that follows.
        val (all, waiting) = listOf(allPage, waitingPage).map { it.currentAdapter()!! }
        awaitMain { all.data.isNotEmpty() && waiting.data.isNotEmpty() }
        val rows = allPage.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        // Only the project name and the "张伟 对 李娜 …" titles are kept, so the list reads as
        // project/title pairs. The 现场巡视 pair coming before the 旁站 pair is what checks newest
        // first.
        assertEquals(listOf("滨江花园", "张伟 对 李娜 评价的现场巡视", "滨江花园", "张伟 对 李娜 发布的旁站"),
                visibleTexts(rows).filter { it.startsWith("张伟") || it == "滨江花园" })
        // Only w1 has no reply, so it is the sole id on the awaiting-reply page.
        assertEquals(listOf("w1"), waiting.data.map { it.id })
        // The expected header is built from LocalDate.now(), so the assertion holds in any month.
        assertEquals("当前为${LocalDate.now().monthValue}月全部项目的复评动态", waitingPage.view!!.findViewById<TextView>(R.id.tv_month).text.toString())
        // a reload that finds nothing empties the rows under 暂无数据
        waitingPage.showSubordinateEvaluateList(EvaluteListRsp(EvaluteListRsp.EvaluteListRoot(data = emptyList(), evaluateCount = null, evaluateReplyCount = null, count = null, dataList = null)))
        assertTrue(waiting.data.isEmpty())

        // a row opens the evaluated record
        rowWithText(rows, "张伟 对 李娜 评价的现场巡视").performClick()
        // The click starts ProjectWorkDetailActivity. The block works on that screen and first
        // waits until tv_content shows the seeded patrol text before reading the other fields.
        feed.pickFor(ProjectWorkDetailActivity::class.java) { detail ->
            awaitMain { detail.findViewById<TextView>(R.id.tv_content).text.toString() == "巡视3号楼主体施工" }
            // the seeded record shows its area, reporter and real times
            assertEquals(listOf("区域：3号楼", "上报人：张伟"), listOf(R.id.tv_area, R.id.tv_report_name).map { detail.findViewById<TextView>(it).text.toString() })
            val time = detail.findViewById<TextView>(R.id.tv_work_time).text.toString()
            // time is also the failure message, so a mismatch prints the shown text. The 1970
            // check rejects a time drawn from zero epoch milliseconds.
            assertTrue(time, time.startsWith("时间：2024-05-19") && !time.contains("1970"))
        }
    }

    /** Once the screen is recreated (the phone turned), the feed still shows its evaluations. */
    @Test
    fun theFeedStillShowsAfterTheScreenIsRecreated() {
        val strategy = openStrategy(server)
        strategy.tv_evalute_detail.performClick()
        val screen = Robolectric.buildActivity(EvaluteListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup()
        // recreate() destroys and rebuilds the activity inside the controller. screen.get()
        // afterwards returns the new instance, whose window is then searched.
        screen.recreate()
        awaitMain { visibleTexts(screen.get().window.decorView).contains("张伟 对 李娜 评价的现场巡视") }
    }

    /** 统计 shows who met the month's quota (two evaluations, one re-evaluation) and how many did. */
    @Test
    fun theStatisticsShowWhoMetTheQuota() {
        // Each call appends an evaluation of work w1 by u1 to the server's evaluates list. It is
        // stamped with the current time so it counts toward this month, and a non-empty reply
        // marks it as re-evaluated.
        fun evaluate(id: String, reply: String) = server.server.state.list("evaluates").add(JsonObject().apply {
            addProperty("id", id); addProperty("workParentId", "w1"); addProperty("evaluateId", "u1"); addProperty("reply", reply)
            addProperty("updateTime", System.currentTimeMillis())
        })
        // e1 with a reply and e2 without give u1 two evaluations with one re-evaluation, which is
        // the quota named above.
        evaluate("e1", "已复核")
        evaluate("e2", "")
        val strategy = openStrategy(server)
        strategy.tv_evalute_detail.performClick()
        val feed = Robolectric.buildActivity(EvaluteListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        // single() requires exactly one statistics fragment among the nested fragments and fails
        // otherwise.
        val statistics = feed.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EvaluteStatisticsFragement>().single().view!!
        val adapter = statistics.findViewById<RecyclerView>(R.id.mRecycler).adapter as EvaluteStatisticeListAdapter
        // The list rows and the tv_current_done summary can arrive separately, so the wait covers
        // both.
        awaitMain { adapter.data.size == 3 && statistics.findViewById<TextView>(R.id.tv_current_done).text.isNotEmpty() }
        // The first adapter entry is dropped before comparing. Of the two people after it, only 张伟
        // meets the standard.
        assertEquals(listOf("张伟" to true, "李娜" to false), adapter.data.drop(1).map { it.nickname to it.isStandards })
        // One of the two listed people meets the quota: 1 / 2 = 50.0%.
        assertEquals("当月达标:1(50.0%)", statistics.findViewById<TextView>(R.id.tv_current_done).text.toString())
    }
}
