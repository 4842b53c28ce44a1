package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.project.ui.activity.EvaluteListActivity
import com.vellevex.project.ui.adapter.EvaluteStatisticeListAdapter
import com.vellevex.project.ui.fragment.EvaluteStatisticsFragement
import com.vellevex.project.ui.fragment.EvaluteListSubFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J70: Strategy → 评价详情 lists the projects' evaluations, newest first; 待复评 only those not replied to. */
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
        val (all, waiting) = feed.supportFragmentManager.fragments.filterIsInstance<EvaluteListSubFragment>().map { it.currentAdapter()!! }
        awaitMain { all.data.isNotEmpty() && waiting.data.isNotEmpty() }
        assertEquals(listOf("巡视不及时", "旁站记录完整"), all.data.map { it.evaluateName })
        assertEquals(listOf("巡视不及时"), waiting.data.map { it.evaluateName })
    }

    /** 统计 shows who met the month's quota (two evaluations, one re-evaluation) and how many did. */
    @Test
    fun theStatisticsShowWhoMetTheQuota() {
        fun evaluate(id: String, reply: String) = server.server.state.list("evaluates").add(JsonObject().apply {
            addProperty("id", id); addProperty("workParentId", "w1"); addProperty("evaluateId", "u1"); addProperty("reply", reply)
            addProperty("updateTime", System.currentTimeMillis())
        })
        evaluate("e1", "已复核")
        evaluate("e2", "")
        val strategy = openStrategy(server)
        strategy.tv_evalute_detail.performClick()
        val feed = Robolectric.buildActivity(EvaluteListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val statistics = feed.supportFragmentManager.fragments.filterIsInstance<EvaluteStatisticsFragement>().single().view!!
        val adapter = statistics.findViewById<RecyclerView>(R.id.mRecycler).adapter as EvaluteStatisticeListAdapter
        awaitMain { adapter.data.size == 3 && statistics.findViewById<TextView>(R.id.tv_current_done).text.isNotEmpty() }
        assertEquals(listOf("张伟" to true, "李娜" to false), adapter.data.drop(1).map { it.nickname to it.isStandards })
        assertEquals("当月达标:1(50.0%)", statistics.findViewById<TextView>(R.id.tv_current_done).text.toString())
    }
}
