/*
 * Reaches the project log list through the Project tab's manage grid. LedgerPath opens tiles,
 * builds the screens they start, and reads the file name an export hands to the download screen.
 * The first test opens one log's print view and exports it. The second walks the batch export's
 * range checks and then the filter, both through the same filter panel and its confirm button.
 * pickDate sets a date by opening the year-month-day dialog and turning its NumberPicker wheels.
 */
package com.vellevex.project

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.LogDetailPrintActivity
import com.vellevex.project.ui.activity.LogReportActivity
import com.vellevex.project.ui.activity.ProjectLogListActivity
import com.vellevex.project.ui.adapter.ProjectLogListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_log_report.*
import kotlinx.android.synthetic.main.activity_project_log_list.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J30: the project log list, one log printed, and its export downloaded as a file. */
@RunWith(RobolectricTestRunner::class)
class LogReportTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun projectLogShownAndExported() {
        val report = open(LogReportActivity::class.java, manageTile(server, "日志汇报"))
        report.ll_log_project.performClick()
        val list = next(report, ProjectLogListActivity::class.java)
        val logs = list.recycler.adapter as ProjectLogListAdapter
        // The list loads asynchronously; the test waits for any rows before checking their order.
        awaitMain { logs.data.isNotEmpty() }
        // Logs are listed newest first.
        assertEquals(listOf("2026-03-03", "2026-03-02"), logs.data.map { it.logTitle })

        // Measures and lays out the list in a 1080×1920 box by hand, so rows exist as children
        // that can be clicked.
        list.recycler.measure(0, 0)
        list.recycler.layout(0, 0, 1080, 1920)
        list.recycler.getChildAt(0).performClick()
        val log = next(list, LogDetailPrintActivity::class.java)
        awaitMain { visibleTexts(log.window.decorView).contains("旁站二层楼板混凝土浇筑") }
        assertTrue(visibleTexts(log.window.decorView).containsAll(listOf("滨江花园住宅小区一期工程", "地下车库防水卷材搭接不足")))

        // mEditTv on the print screen exports this one log. Its file name carries the log's day at
        // both ends.
        log.findViewById<View>(com.vellevex.project.R.id.mEditTv).performClick()
        assertEquals("日志2026-03-03至2026-03-03.json", exportedName(log))
        // The last stored file holds the log's content.
        assertTrue(server.server.state.rows("files").last().toString().contains("地下车库防水卷材搭接不足"))
    }

    @Test
    fun exportAndFilterRangesChecked() {
        val report = open(LogReportActivity::class.java, manageTile(server, "日志汇报"))
        report.ll_log_project.performClick()
        val list = next(report, ProjectLogListActivity::class.java)
        val logs = list.recycler.adapter as ProjectLogListAdapter
        awaitMain { logs.data.size == 2 }

        // Batch export: both ends, start not after end, at most 31 days counted with both ends.
        list.findViewById<View>(com.vellevex.project.R.id.mEditTv).performClick()
        // The panel was opened by mEditTv, so here confirm exports. Later, tv_screen reopens the
        // same panel, and confirm filters.
        val confirm = list.lv_filter.findViewById<View>(com.vellevex.project.R.id.tv_confrim)
        confirm.performClick()
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        pickDate(list, com.vellevex.project.R.id.tv_start_time, 2026, 3, 4)
        confirm.performClick()
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        pickDate(list, com.vellevex.project.R.id.tv_end_time, 2026, 3, 3)
        confirm.performClick()
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast())
        // 1 February to 4 March 2026 counts 32 days with both ends (28 in February plus 4), one
        // over the limit.
        pickDate(list, com.vellevex.project.R.id.tv_start_time, 2026, 2, 1)
        pickDate(list, com.vellevex.project.R.id.tv_end_time, 2026, 3, 4)
        confirm.performClick()
        assertEquals("最多可以导出31天的数据", ShadowToast.getTextOfLatestToast())
        // None of the refused attempts started a download.
        assertNull(shadowOf(list).nextStartedActivity)
        pickDate(list, com.vellevex.project.R.id.tv_end_time, 2026, 3, 3)
        confirm.performClick()
        // Picked range 02-01 to 03-03 is 31 days and is accepted. The file name carries 03-02 to
        // 03-03, the days of the logs found, not the picked ends.
        assertEquals("日志2026-03-02至2026-03-03.json", exportedName(list))

        // Filter: one day lists that day's log alone.
        list.tv_screen.performClick()
        pickDate(list, com.vellevex.project.R.id.tv_start_time, 2026, 3, 2)
        pickDate(list, com.vellevex.project.R.id.tv_end_time, 2026, 3, 2)
        confirm.performClick()
        // The list reloads with the filtered rows; a size of 1 means the reload has finished.
        awaitMain { logs.data.size == 1 }
        assertEquals("2026-03-02", logs.data.single().logTitle)
    }

    /** Taps the filter's date field, turns the picker's year, month and day wheels and confirms. */
    private fun pickDate(list: ProjectLogListActivity, field: Int, vararg ymd: Int) {
        // Tapping the field shows the dialog fragment, and idling the main looper lets it be added
        // before it is looked up by tag.
        list.lv_filter.findViewById<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (list.supportFragmentManager.findFragmentByTag("year_month_day") as DialogFragment).dialog!!.window!!.decorView
        // Collects the NumberPickers depth-first in child order. ymd is applied in that order, so
        // the wheels must lie year, month, day.
        fun wheels(v: View): List<NumberPicker> = (v as? NumberPicker)?.let(::listOf)
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
        wheels(picker).forEachIndexed { i, wheel -> wheel.value = ymd[i] }
        // Confirms the picked date with the dialog's 确定 button.
        clickText({ picker }, "确定")
    }
}
