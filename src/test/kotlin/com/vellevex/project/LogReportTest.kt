package com.vellevex.project

import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        awaitMain { logs.data.isNotEmpty() }
        assertEquals(listOf("2026-03-03", "2026-03-02"), logs.data.map { it.logTitle })

        list.recycler.measure(0, 0)
        list.recycler.layout(0, 0, 1080, 1920)
        list.recycler.getChildAt(0).performClick()
        val log = next(list, LogDetailPrintActivity::class.java)
        awaitMain { visibleTexts(log.window.decorView).contains("旁站二层楼板混凝土浇筑") }
        assertTrue(visibleTexts(log.window.decorView).containsAll(listOf("滨江花园住宅小区一期工程", "地下车库防水卷材搭接不足")))

        log.findViewById<View>(com.vellevex.project.R.id.mEditTv).performClick()
        assertEquals("日志2026-03-03至2026-03-03.json", exportedName(log))
        assertTrue(server.server.state.rows("files").single().toString().contains("地下车库防水卷材搭接不足"))
    }
}
