/*
 * Runs the company-record search as user u1 and reads back the applicants that the result screen
 * lists. search opens the 公司记录 tab and its search screen, lets the caller tick kinds and statuses,
 * and confirms. It then replays the recorded intent into ApprovalQuerysResultActivity and returns
 * the applicants it shows. With nothing ticked, both seeded records come back; with two kinds and
 * one status ticked, only 王强's does.
 */
package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.vellevex.project.ui.activity.ApprovalActivity
import com.vellevex.project.ui.activity.ApprovalQuerysActivity
import com.vellevex.project.ui.activity.ApprovalQuerysResultActivity
import com.vellevex.project.ui.fragment.CompanyHistoryFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_approval.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J46: 审批 → 公司记录 → 搜索: the result lists the company's approvals of the ticked kinds and statuses, newest first. */
@RunWith(RobolectricTestRunner::class)
class ApprovalSearchTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchWithAllTickedListsEveryRecord() {
        // An empty tick block keeps the defaults, under which both records are listed with 王强's
        // first.
        assertEquals(listOf("王强", "李娜"), search { _, _ -> })
    }

    @Test
    fun searchByTickedKindsAndStatus() {
        assertEquals(listOf("王强"), search { kinds, statuses ->
            kinds.getChildAt(1).performClick()
            // The list is laid out again after the first tap, so child 2 is bound before it is
            // tapped.
            kinds.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            kinds.getChildAt(2).performClick()
            statuses.getChildAt(1).performClick()
        })
    }

    /** Opens the director's search, ticks, confirms and returns the applicants the result screen lists. */
    private fun search(tick: (RecyclerView, RecyclerView) -> Unit): List<String> {
        val approvals = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(workbench(server, "u1"), "审批")).setup().get()
        // A count of four tabs means the director's 公司记录 is present; page 3 is that tab.
        awaitMain { approvals.mContainer.adapter?.count == 4 }
        approvals.mContainer.currentItem = 3
        // The fragment's view exists only once the pager has created it, so it is waited for
        // before its search button is tapped.
        awaitMain { approvals.supportFragmentManager.fragments.any { it is CompanyHistoryFragment && it.view != null } }
        approvals.supportFragmentManager.fragments.first { it is CompanyHistoryFragment }.view!!.findViewById<View>(R.id.tv_search).performClick()
        val search = Robolectric.buildActivity(ApprovalQuerysActivity::class.java, shadowOf(approvals).nextStartedActivity).setup().get()
        val kinds = search.findViewById<RecyclerView>(R.id.recycler_category)
        awaitMain { kinds.childCount == 3 }
        tick(kinds, search.findViewById(R.id.recycler_status))
        search.findViewById<View>(R.id.tv_confrim).performClick()

        val result = Robolectric.buildActivity(ApprovalQuerysResultActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val list = result.findViewById<RecyclerView>(R.id.mRecyclerview)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // A layout at 1080x1920 turns the rows into child views, and only the rows that fit are
        // read.
        list.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // mapNotNull skips any child that has no tv_apply.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_apply)?.text?.toString() }
    }
}
