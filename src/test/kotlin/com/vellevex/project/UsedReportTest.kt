/*
 * Drives the usage-report list through Robolectric against the test server, reached once from the
 * 日志汇报 manage tile and once from the Workbench tile. Both tests pick a year with pickYear before
 * reading the list's adapter. pickYear opens the year dialog, sets its NumberPicker, confirms,
 * then waits until the adapter holds data, so the months read are those loaded for the picked
 * year. ServerRule gives each test its own server, and RouterRule resets routing state after it.
 */
package com.vellevex.project

import android.widget.NumberPicker
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.ui.activity.LogReportActivity
import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListActivity
import com.vellevex.project.ui.activity.UsedReport.activity.UsedReportListAdapter
import com.vellevex.project.ui.activity.UserGradeWebActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_log_report.*
import kotlinx.android.synthetic.main.activity_used_report_list.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J32: the project's usage reports of a picked year, and one opened as a web report; the user's own from their tile. */
@RunWith(RobolectricTestRunner::class)
class UsedReportTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun projectReportsOfAYear() {
        val report = open(LogReportActivity::class.java, manageTile(server, "日志汇报"))
        // The tap must come before next, which takes the list screen started from report.
        report.ll_used_report.performClick()
        val list = next(report, UsedReportListActivity::class.java)
        val months = pickYear(list, 2025)
        // The label shows the picked year, and the months come newest first: 2025-12 before
        // 2025-11.
        assertEquals("2025", list.tv_time.text.toString())
        assertEquals(listOf("2025-12", "2025-11"), months.data.map { it.pushMonth })

        // The RecyclerView has no size and so no child rows until it is measured and laid out.
        // Laying it out at 1080×1920 binds the first row, so getChildAt(0) is not null.
        list.rc_list.measure(0, 0)
        list.rc_list.layout(0, 0, 1080, 1920)
        list.rc_list.getChildAt(0).performClick()
        // The row's tap starts the web screen from list, so its Intent is read from list's shadow.
        val web = shadowOf(list).nextStartedActivity
        assertEquals(UserGradeWebActivity::class.java.name, web.component!!.className)
        // Only the URL's end is checked: it ends with project p1 and the first row's month,
        // 2025-12.
        assertTrue(web.getStringExtra("url")!!.endsWith("/www/userReport/2/p1/2025-12"))
    }

    @Test
    fun personalReportsFromTheTile() {
        // The personal tile's Intent builds the list directly. Only one month, 2025-12, is
        // expected here, against two for the project.
        val list = open(UsedReportListActivity::class.java, openTile(workbench(server, "u1"), "个人使用报告"))
        assertEquals(listOf("2025-12"), pickYear(list, 2025).data.map { it.pushMonth })
    }

    /** Picks the year on the list's year wheel; the list's months once shown. */
    private fun pickYear(list: UsedReportListActivity, year: Int): UsedReportListAdapter {
        // The tap shows the year dialog. awaitMain holds until Robolectric records it as the
        // latest dialog, before its views are searched.
        list.ll_time.performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        // wheel searches depth-first. It returns the view itself if it is a NumberPicker, else the
        // first picker among a ViewGroup's children, else null. The !! below fails the test when
        // the dialog has no picker.
        fun wheel(v: android.view.View): NumberPicker? = v as? NumberPicker ?: (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).asSequence().mapNotNull { wheel(g.getChildAt(it)) }.firstOrNull() }
        wheel(dialogView())!!.value = year
        clickText(::dialogView, "确定")
        // The adapter is taken after 确定 and then waited on. A year with no months would leave data
        // empty and fail awaitMain after 10 s.
        val months = list.rc_list.adapter as UsedReportListAdapter
        awaitMain { months.data.isNotEmpty() }
        return months
    }
}
