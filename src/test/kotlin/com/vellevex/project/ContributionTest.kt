/*
 * Checks the personal contribution screen that ContributionPath.openContribution opens with u1's
 * seeded scores. The first test reads the two monthly totals, the grade card and the project list,
 * then expands a project to see its items. The second blanks one item's score on the stub server
 * before expanding that project. The third picks last month in the year-month dialog by setting
 * its NumberPicker wheels, then checks that the project row shows that month's data.
 */
package com.vellevex.project

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.vellevex.project.ContributionPath.openContribution
import com.vellevex.project.Picking.clickText
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_kpi_personal.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

/** J55: 我的贡献值 shows the user's grade card, monthly scores and, for the month, each project's score and items. */
@RunWith(RobolectricTestRunner::class)
class ContributionTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun monthScoresPerProject() {
        val kpi = openContribution(server)
        // 156 is this month's 86 + 70, and 80 is the previous month's single score.
        assertEquals(listOf("156", "80"), listOf(kpi.tv_value1_text2.text.toString(), kpi.tv_value1_text4.text.toString()))
        // the grade card: name, post and the years since joining
        awaitMain { visibleTexts(kpi.grade_view).any { it.startsWith("入职") } }
        val card = visibleTexts(kpi.grade_view)
        // card.toString() is the failure message, so a failing run prints what the card held; the
        // regex accepts any whole number of years.
        assertTrue(card.toString(), card.containsAll(listOf("张伟", "总监理工程师")) && card.any { Regex("入职\\d+年").matches(it) })
        awaitMain { visibleTexts(kpi.rc_history).contains("资料归档") }
        // Waiting for 资料归档 first means the month's project rows are in before one is expanded.
        clickText({ kpi.rc_history }, "滨江花园【2】")
        awaitMain { visibleTexts(kpi.rc_history).contains("日常巡视") }
        // 86 is the project's score and 46 is its 日常巡视 item's score.
        assertTrue(visibleTexts(kpi.rc_history).containsAll(listOf("86", "46")))
    }

    @Test
    fun anItemNotYetScoredIsListed() {
        val kpi = openContribution(server)
        awaitMain { visibleTexts(kpi.rc_history).contains("资料归档") }
        // 滨江花园's 日常巡视 has no score yet
        server.server.state.root.getAsJsonArray("devotes")[1].asJsonObject.getAsJsonArray("items")[0].asJsonObject.addProperty("score", "")
        clickText({ kpi.rc_history }, "滨江花园【2】")
        // The item is still listed although its score is blank.
        awaitMain { visibleTexts(kpi.rc_history).contains("日常巡视") }
    }

    @Test
    fun projectOfAPickedMonth() {
        val kpi = openContribution(server)
        awaitMain { visibleTexts(kpi.rc_history).contains("资料归档") }
        // The month before holds only 滨江花园's 80, with no items.
        val last = YearMonth.now().minusMonths(1)
        kpi.tv_history_month.performClick()
        // Idling the main looper lets the dialog fragment commit, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (kpi.supportFragmentManager.findFragmentByTag("YEAR_MONTH") as DialogFragment).dialog!!.window!!.decorView
        // wheels walks the view tree depth first and collects each NumberPicker in child order.
        fun wheels(v: View): List<NumberPicker> = (v as? NumberPicker)?.let(::listOf)
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
        // zip pairs the first wheel with the year and the second with the month; any further wheel
        // is left as it is.
        wheels(picker).zip(listOf(last.year, last.monthValue)).forEach { (wheel, value) -> wheel.value = value }
        clickText({ picker }, "确定")
        // The wait ends when last month's 80 shows and the current month's 资料归档 has gone.
        awaitMain { visibleTexts(kpi.rc_history).contains("80") && !visibleTexts(kpi.rc_history).contains("资料归档") }

        // Its project row shows that project in the picked month, the month the header shows.
        fun rows() = (0 until kpi.rc_history.childCount).map(kpi.rc_history::getChildAt)
        // The child views from before the click are kept so the wait can tell when the list has
        // been rebuilt.
        val shown = rows()
        clickText({ kpi.rc_history }, "滨江花园【2】")
        // Done when the list has rows and none of them is a view that was shown before the click.
        awaitMain { rows().isNotEmpty() && rows().none { it in shown } }
        assertEquals(last.toString(), kpi.tv_history_month.text.toString())
        assertTrue(visibleTexts(kpi.rc_history).contains("80"))
        // 日常巡视 belongs only to the current month, so its absence shows the current month was not
        // loaded.
        assertFalse(visibleTexts(kpi.rc_history).contains("日常巡视"))
    }
}
