/*
 * Opens the strategy screen, follows its chart-detail link to AllKPIActivity, and checks the
 * ContributionAdapter's data: staff ordered by score, highest first. Typing in et_search narrows
 * the data to matching names, and a row click starts PersonalKPIActivity for that person. The
 * second test shows that the name filter is applied again after another month is loaded from the
 * month dialog.
 */
package com.vellevex.project

import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.ui.activity.AllKPIActivity
import com.vellevex.project.ui.activity.PersonalKPIActivity
import com.vellevex.project.ui.adapter.ContributionAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_kpi_all.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J66: Strategy → 全员贡献值 ranks the staff by this month's contribution; typing a name narrows it. */
@RunWith(RobolectricTestRunner::class)
class ContributionRankingTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theRankingListsTheStaffByScoreAndFiltersByName() {
        val strategy = openStrategy(server)
        strategy.tv_chart_detail.performClick()
        val intent = shadowOf(strategy.activity).nextStartedActivity
        val ranking = Robolectric.buildActivity(AllKPIActivity::class.java, intent).setup().get()
        val adapter = ranking.rc_kpi_all.adapter as ContributionAdapter
        awaitMain { adapter.data.isNotEmpty() }
        // 88 before 81 shows the descending order.
        assertEquals(listOf("张伟" to "88", "李娜" to "81"), adapter.data.map { it.name to it.value })

        // The filter is checked right after setText with no wait, so it applies to the data
        // already loaded.
        ranking.et_search.setText("李")
        assertEquals(listOf("李娜"), adapter.data.map { it.name })

        rowWithText(laidOut(ranking.rc_kpi_all), "李娜").performClick()
        val person = shadowOf(ranking).nextStartedActivity
        // The pair checks the started activity class and the name extra in one assertion.
        assertEquals(PersonalKPIActivity::class.java.name to "李娜", person.component!!.className to person.getStringExtra("name"))
    }

    @Test
    fun theNameFilterStaysWhenAnotherMonthIsShown() {
        val strategy = openStrategy(server)
        strategy.tv_chart_detail.performClick()
        val ranking = Robolectric.buildActivity(AllKPIActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val adapter = ranking.rc_kpi_all.adapter as ContributionAdapter
        awaitMain { adapter.data.isNotEmpty() }
        ranking.et_search.setText("李")
        // The filtered list is kept by reference so the wait below can tell when a reload replaces
        // it.
        val filtered = adapter.data

        ranking.btn_month.performClick()
        // Confirming the month dialog without changing it still reloads the ranking.
        clickText(::dialogView, "确定")
        // !== compares identity, so the wait ends when the adapter holds a new list object, even
        // one equal to the old one.
        awaitMain { adapter.data !== filtered }
        // The reloaded data still holds only 李娜, so the text in et_search is applied to the new
        // month's rows.
        assertEquals(listOf("李娜"), adapter.data.map { it.name })
    }
}
