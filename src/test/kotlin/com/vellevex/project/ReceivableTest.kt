/*
 * Walks from the data cabinet to the receivables screen, checks the receipt and contract totals it
 * shows, then opens the contracts screen and edits the main contract's payment explanation. The
 * server rule's stub state is seeded before the screens load, and the test reads that same state
 * back after the UI saves. Each screen is reached from the one before: `open` builds the cabinet
 * from its tile, and `next` builds the activity the current one started. So the steps must run in
 * this order.
 */
package com.vellevex.project

import android.widget.EditText
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.ProjectContractActivity
import com.vellevex.project.ui.activity.ReceivableActivity
import com.vellevex.project.ui.fragment.ProjectContractFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: the project's receipts against its contracts, then a contract's payment explanation edited and saved. */
@RunWith(RobolectricTestRunner::class)
class ReceivableTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun receivablesAndContractExplanation() {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "收款情况")
        val receivable = next(cabinet, ReceivableActivity::class.java)
        val root = receivable.window.decorView
        // One figure appearing shows that the receipts have loaded; only then is the fuller set of
        // texts checked.
        awaitMain { root.withText("200万元") != null }
        assertTrue(visibleTexts(root).containsAll(listOf("滨江花园住宅小区一期工程", "200万元", "220万元")))

        root.findViewById<android.view.View>(com.vellevex.project.R.id.tv_contract).performClick()
        val contracts = next(receivable, ProjectContractActivity::class.java)
        // Two fragments must be attached before the main contract's fragment is read. The first
        // `ProjectContractFragment` is the one expected to show 主合同.
        awaitMain { contracts.supportFragmentManager.fragments.size == 2 }
        val main = contracts.supportFragmentManager.fragments.filterIsInstance<ProjectContractFragment>().first().view!!
        assertTrue(visibleTexts(main).containsAll(listOf("主合同", "386.5", "按进度分期支付")))
        val title = main.findViewById<android.view.View>(com.vellevex.project.R.id.tv_pay_expalin_title)
        // The title is clicked once before typing and once after. The saved value is then awaited
        // on the server, not on the screen.
        title.performClick()
        main.findViewById<EditText>(com.vellevex.project.R.id.et_pay_explain).setText("竣工验收后付至95%")
        title.performClick()
        // The poll ends only when the value differs from the seeded 按进度分期支付. The assertion that
        // follows then checks the exact new text, not just any change.
        awaitMain { server.server.state.find("contracts", "id", "ct1")!!.str("payExplain") != "按进度分期支付" }
        assertEquals("竣工验收后付至95%", server.server.state.find("contracts", "id", "ct1")!!.str("payExplain"))
    }
}
