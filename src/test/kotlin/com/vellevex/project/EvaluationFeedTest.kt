package com.vellevex.project

import com.vellevex.project.ui.activity.EvaluteListActivity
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
}
