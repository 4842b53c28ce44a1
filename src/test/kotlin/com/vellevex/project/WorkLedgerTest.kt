/*
 * Follows the 日志汇报 manage tile into the side-station ledger and checks its list, its per-person
 * count and its export against the test server. The ledger screen is taken with next after the row
 * tap. awaitMain then waits for both the list data and the statistics adapter before either is
 * read. The export is triggered by the title bar's mEditTv and checked only by the name
 * exportedName reads from the screen.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.ui.activity.LogReportActivity
import com.vellevex.project.ui.activity.ProjectLedgerActivity
import com.vellevex.project.ui.adapter.LedgerListAdapter
import com.vellevex.project.ui.adapter.LedgerStatisicsAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_log_report.*
import kotlinx.android.synthetic.main.activity_project_ledger.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J31: the side-station ledger lists the project's side-station records, counts them per person and exports them. */
@RunWith(RobolectricTestRunner::class)
class WorkLedgerTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun sideStationLedgerListedAndExported() {
        val report = open(LogReportActivity::class.java, manageTile(server, "日志汇报"))
        report.ll_pangzhan_ledger.performClick()
        val ledger = next(report, ProjectLedgerActivity::class.java)
        val rows = ledger.rcv_ledger_list.adapter as LedgerListAdapter
        // The statistics adapter is null until set, so it is waited on before the cast below.
        awaitMain { rows.data.isNotEmpty() && ledger.rcv_statisics.adapter != null }
        assertEquals(listOf("旁站二层楼板混凝土浇筑"), rows.data.map { it.jobName })
        // single() fails unless exactly one person is counted, and that person has one record,
        // matching the one listed row.
        assertEquals(1, (ledger.rcv_statisics.adapter as LedgerStatisicsAdapter).data.single().count)

        ledger.findViewById<View>(com.vellevex.project.R.id.mEditTv).performClick()
        assertEquals("旁站台账.json", exportedName(ledger))
    }
}
