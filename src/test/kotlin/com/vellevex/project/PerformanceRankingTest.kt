package com.vellevex.project

import com.vellevex.project.ui.activity.AllPerformanceActivity
import com.vellevex.project.ui.adapter.AllPerformanceAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_all_performance.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        assertEquals(yearMonth(monthAgo(1)), intent.getStringExtra("month"))
        val ranking = Robolectric.buildActivity(AllPerformanceActivity::class.java, intent).setup().get()
        val adapter = ranking.rc_kpi_all.adapter as AllPerformanceAdapter
        awaitMain { adapter.data.isNotEmpty() }
        val row = adapter.data.single() as AllPerformanceAdapter.AllPerformanceBean
        assertEquals(listOf("张伟", "工程部", "95"), listOf(row.text2, row.text3, row.text5))
    }
}
