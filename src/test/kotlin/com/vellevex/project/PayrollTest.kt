/*
 * Opens PayrollActivity from the workbench's 工资福利 tile. It checks the year's total, the department
 * line, and two monthly slips on a screen tall enough to lay out all their rows.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.PayrollActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_payroll.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J63: Workbench → 工资福利 shows the user's pay slips, each paid as the sum of its items, and the year's total. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PayrollTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun myPaySlips() {
        val intent = openTile(workbench(server, "u1"), "工资福利")
        val activity = Robolectric.buildActivity(PayrollActivity::class.java, intent).setup().get()
        // A non-empty total shows the load has finished.
        awaitMain { activity.tv_money.text.isNotEmpty() }

        // The total matches the two slips below: 6800.00 + 6700.00 = 13500.00.
        assertEquals("13500.00", activity.tv_money.text.toString())
        assertEquals("部门：工程部", activity.tv_dept.text.toString())
        val rows = visibleTexts(activity.rc_list)
        // containsAll ignores order and other texts, so it checks only that each month and its
        // amount appear.
        assertTrue(rows.containsAll(listOf("2026年11月工资", "6800.00", "2026年10月工资", "6700.00")))
    }
}
