/*
 * Drives the collection-plan screens under Robolectric against the stub server held by ServerRule,
 * with RouterRule as the second JUnit rule. The first test opens the plan editor from the data
 * cabinet, types two month amounts and saves them. It then checks the row the server stored, opens
 * the department list as u1, drills into March and checks the exported file name. The second test
 * checks the running total as month fields are typed. Each step waits with awaitMain before
 * asserting, because the screens fill in from server replies.
 */
package com.vellevex.project

import android.Manifest
import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyEditActivity
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneyListActivity
import com.vellevex.project.ui.activity.CollectMoney.activity.CollectMoneySubListActivity
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_collect_money_edit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J36: a project's collection plan saved by month, then the department's plans of that month listed and exported. */
@RunWith(RobolectricTestRunner::class)
class CollectMoneyTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun planSavedThenListedByDepartment() {
        // Storage permissions are granted before any screen opens, so the export at the end of the
        // test runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "收款计划")
        val edit = next(cabinet, CollectMoneyEditActivity::class.java)
        // Waiting until the project name is filled means the server's project data is on screen
        // before the contract money is read.
        awaitMain { edit.tv_project_name.text.isNotEmpty() }
        assertEquals("420", edit.tv_contract_money.text.toString())
        // The same mShareIV view is clicked before the amounts are typed and again after them;
        // only after the second click does the test wait for the saved total and read the stored
        // row.
        edit.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        edit.et_month3.setText("50")
        edit.et_month6.setText("80")
        // The typed total 130 matches 50 + 80, the two months set above.
        edit.et_plan_total.setText("130")
        edit.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        // The server state is queried only after the screen shows the saved total, so the stored
        // row is read once the save has been applied.
        awaitMain { edit.tv_plan_total.text.toString() == "130" }
        // The year shown on screen is reused in the stored-row check and in the export name, so
        // the test does not depend on the clock.
        val year = edit.tv_time.text.toString()
        // single fails if p1 has no plan row or more than one, so a save that duplicated the row
        // would fail here.
        val plan = server.server.state.rows("receiptPlans").single { it.str("projectId") == "p1" }
        // March lands in mar, June in jun, and the typed total in receivable.
        assertEquals(listOf(year, "50", "80", "130"), listOf(plan.str("year"), plan.str("mar"), plan.str("jun"), plan.str("receivable")))

        // The list is opened fresh from u1's workbench tile and reads the plan saved above from
        // the shared server state.
        val list = Robolectric.buildActivity(CollectMoneyListActivity::class.java, openTile(workbench(server, "u1"), "收款计划")).setup().get()
        awaitMain { visibleTexts(list.window.decorView).contains("¥130") }
        assertTrue(visibleTexts(list.window.decorView).contains("工程部"))
        // The RecyclerView is measured and laid out by hand at 1080×1920, so its rows exist as
        // child views before clickText searches them for 3月.
        list.findViewById<View>(com.vellevex.project.R.id.rc_list).run { measure(0, 0); layout(0, 0, 1080, 1920) }
        clickText({ list.window.decorView }, "3月")
        val month = next(list, CollectMoneySubListActivity::class.java)
        awaitMain { visibleTexts(month.window.decorView).contains("滨江花园住宅小区一期工程") }
        // The project's March amount of 50 appears as ¥50.
        assertTrue(visibleTexts(month.window.decorView).contains("¥50"))
        month.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        // The name joins the department, the shown year and the month; for a shown year Y it is
        // 工程部Y年3月收款计划.json.
        assertEquals("工程部${year}年3月收款计划.json", exportedName(month))
    }

    @Test
    fun monthsSummedAsTyped() {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "收款计划")
        val edit = next(cabinet, CollectMoneyEditActivity::class.java)
        awaitMain { edit.tv_project_name.text.isNotEmpty() }
        // The editor's mShareIV is clicked before typing, as in the first test.
        edit.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        // Typing ".1" passes through a lone point, which counts as nothing until its digit follows.
        edit.et_month1.setText(".")
        edit.et_month1.setText(".1")
        edit.et_month2.setText("0.2")
        edit.et_month12.setText("10000000")
        // .1 + 0.2 + 10000000 gives 10000000.3; comparing the exact string means the total shows
        // no extra rounding digits and no grouping marks.
        assertEquals("10000000.3", edit.tv_total.text.toString())
    }
}
