/*
 * Opens 我的贡献值 through ContributionPath, which seeds u1's scores for this month and last month,
 * then follows the chart's right label into the history list. The adapter's rows are compared with
 * the seeded data: one row per month, newest first, each with the post and the summed score.
 * Clicking the first row expands it, and its count gives the number of projects in that month.
 */
package com.vellevex.project

import android.support.v7.widget.RecyclerView
import com.vellevex.project.ContributionPath.openContribution
import com.vellevex.project.ui.activity.PersonalKPIHistoryListActivity
import com.vellevex.project.ui.adapter.PersonalKPIHistoryListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_kpi_personal.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

/** J55: 我的贡献值 → history lists the user's total per month, newest first; a month opens its projects. */
@RunWith(RobolectricTestRunner::class)
class ContributionHistoryTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theHistoryListsEachMonthsTotal() {
        // The months come from the clock, as the seeded scores do, so the expected rows match
        // whatever month the test runs in.
        val now = YearMonth.now()
        val last = now.minusMonths(1)
        val kpi = openContribution(server)
        kpi.tv_chart_right.performClick()
        val history = Robolectric.buildActivity(PersonalKPIHistoryListActivity::class.java, shadowOf(kpi).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rc_list)
        // as? and orEmpty let the wait poll before the adapter is attached or loaded.
        awaitMain { (list.adapter as? PersonalKPIHistoryListAdapter)?.data.orEmpty().isNotEmpty() }
        val rows = (list.adapter as PersonalKPIHistoryListAdapter).data
        // This month's 156 is p1's 86 plus p2's 70; last month has only p1's 80.
        assertEquals(listOf(Triple("$now", "总监理工程师", "156"), Triple("$last", "总监理工程师", "80")), rows.map { Triple(it.text1, it.text2, it.text3) })

        // The list is laid out first so that a view holder exists at position 0.
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { rows[0].expanded }
        // Two projects, p1 and p2, were scored in the current month.
        assertEquals(2, rows[0].count)
    }
}
