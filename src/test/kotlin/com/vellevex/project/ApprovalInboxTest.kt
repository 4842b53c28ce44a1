/*
 * Exercises the approval screens reached from the workbench: the 我的审批 inbox, the handling form,
 * the badge counts and the search form's checks. Each test builds ApprovalActivity from the intent
 * that openTile returns for a workbench set up for a given user. It waits with awaitMain for
 * server data and then reads visible texts or the rows held in the server's state. Started
 * activities are only recorded, so each next screen is built by hand from the recorded intent.
 * pickDate and rowWithTextIn find the date wheels and a titled form field.
 */
package com.vellevex.project

import android.os.Looper
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.ApprovalActivity
import com.vellevex.project.ui.activity.ApprovalQuerysActivity
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.fragment.ApprovalMyLaunchFragment
import com.vellevex.project.ui.fragment.ConsoleFragment
import com.vellevex.project.ui.fragment.MyApprovalFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_approval.*
import kotlinx.android.synthetic.main.activity_approval_start.*
import kotlinx.android.synthetic.main.fragment_console.view.*
import kotlinx.android.synthetic.main.fragment_interview_root.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J46: Workbench → 审批 opens on 我的审批, whose 待办 lists what waits for the user; handling one with an opinion passes it. */
@RunWith(RobolectricTestRunner::class)
class ApprovalInboxTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun handleAWaitingApproval() {
        val approvals = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(workbench(server, "u1"), "审批")).setup().get()
        // The tabs are built again when the user's role arrives: take the fragment each time, once it is there.
        val mine = { approvals.supportFragmentManager.fragments.first { it is MyApprovalFragment }.view!! }
        // Waits until some MyApprovalFragment view shows the applicant 王强, which means the 待办 list
        // has been loaded and bound.
        awaitMain { approvals.supportFragmentManager.fragments.any { it is MyApprovalFragment && it.view?.withText("王强") != null } }
        assertTrue(visibleTexts(approvals.window.decorView).containsAll(listOf("我的审批", "待办", "已办", "请假申请", "审批中")))

        // Tapping the row starts the item screen for a result, and its intent must carry the
        // approval id ap1.
        rowWithText(mine(), "王强").performClick()
        val item = shadowOf(approvals).nextStartedActivityForResult.intent
        assertEquals("ap1", item.getStringExtra("id"))
        // The recorded intent is replayed into a new ApprovalStartActivity, whose form widgets
        // arrive asynchronously into ll_widgets.
        val screen = Robolectric.buildActivity(ApprovalStartActivity::class.java, item).setup().get()
        awaitMain { screen.ll_widgets.withText("审批意见") != null }
        assertTrue(visibleTexts(screen.ll_widgets).containsAll(listOf("家中有事", "同意")))

        // The first 提交, with the opinion still blank, must be refused with a toast.
        clickText({ screen.window.decorView }, "提交")
        assertEquals("请填写审批意见", ShadowToast.getTextOfLatestToast())
        val opinion = rowWithTextIn(screen, "审批意见")
        opinion.setText("同意请假")
        clickText({ screen.window.decorView }, "提交")
        awaitMain { screen.isFinishing }

        // find returns null when no row matches, so !! fails the test if ap1 is gone. Handling the
        // approval with an opinion sets its state to passed and appends that opinion as the last
        // history entry.
        val stored = server.server.state.find("approvals", "id", "ap1")!!
        assertEquals("passed", stored.get("state").asString)
        assertEquals("同意请假", stored.getAsJsonArray("history").last().asJsonObject.get("approvalOpinion").asString)
        // The handled item should now appear on the second page of the inner pager; mine()
        // re-fetches the fragment in case the tabs were rebuilt.
        mine().mContactVp.currentItem = 1
        awaitMain { visibleTexts(mine()).contains("王强") }
    }

    @Test
    fun badgesCountWhatWaitsAndCompanyRecordsAreADirectors() {
        val state = server.server.state
        // A deep copy of ap1 stored under id ap9 makes two approvals wait for u1, which is the
        // count the badges must show.
        state.list("approvals").add(state.find("approvals", "id", "ap1")!!.deepCopy().apply { addProperty("id", "ap9") })
        // The token, user id and phone are written straight into prefs, so HomePageActivity starts
        // as u1 with a token the server issued.
        AppPrefsUtils.putString("token", state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        AppPrefsUtils.putString("phone", "13800000001")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup()
        // Page 2 of the home pager holds the ConsoleFragment, whose tile list mRecycler1 is read
        // below.
        home.get().findViewById<ViewPager>(R.id.mContainer).currentItem = 2
        val console = home.get().supportFragmentManager.fragments.first { it is ConsoleFragment }.view!!
        awaitMain { console.mRecycler1.childCount > 0 }
        // Back on the Workbench, its 审批 tile counts the two approvals waiting for the user (not the one node check).
        home.pause().resume()
        // Re-evaluated on each poll, so the tile is found again after rebinding; it returns null
        // until some child shows 审批.
        val tile = { (0 until console.mRecycler1.childCount).map(console.mRecycler1::getChildAt).firstOrNull { visibleTexts(it).contains("审批") } }
        awaitMain { tile()?.let(::visibleTexts)?.contains("2") == true }
        // The tile's visible texts must be exactly its name followed by the count.
        assertEquals(listOf("审批", "2"), visibleTexts(tile()!!))

        // The approvals screen's 我的审批 tab carries the count; the company's records are a director's tab alone.
        val approvals = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(home.get(), "审批")).setup().get()
        awaitMain { visibleTexts(approvals.tab_layout).contains("2") }
        assertEquals(listOf("新申请", "我的审批", "2", "已提交", "公司记录"), visibleTexts(approvals.tab_layout))
        // u2's tab strip must carry neither a count nor 公司记录.
        val supervisor = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(workbench(server, "u2"), "审批")).setup().get()
        // The pager's adapter is set only once the tabs are built, so the wait keeps the test from
        // reading an empty tab layout.
        awaitMain { supervisor.mContainer.adapter != null }
        assertEquals(listOf("新申请", "我的审批", "已提交"), visibleTexts(supervisor.tab_layout))
    }

    @Test
    fun searchChecksItsDatesAndJoinsTheTicks() {
        val approvals = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(workbench(server, "u1"), "审批")).setup().get()
        awaitMain { approvals.mContainer.adapter != null }
        // Page 2 is 已提交, whose ApprovalMyLaunchFragment holds the search button.
        approvals.mContainer.currentItem = 2
        approvals.supportFragmentManager.fragments.first { it is ApprovalMyLaunchFragment }.view!!.findViewById<View>(R.id.tv_search).performClick()
        val search = Robolectric.buildActivity(ApprovalQuerysActivity::class.java, shadowOf(approvals).nextStartedActivity).setup().get()
        val kinds = search.findViewById<RecyclerView>(R.id.recycler_category)
        // All three category rows must be bound before they are tapped by position.
        awaitMain { kinds.childCount == 3 }
        // ShadowToast keeps the latest toast, so if a tap raises none, this returns the previous
        // message.
        fun confirm(): String? { search.findViewById<View>(R.id.tv_confrim).performClick(); return ShadowToast.getTextOfLatestToast() }

        // Either both dates or neither, the start not after the end.
        pickDate(search, R.id.tv_end_time, 2026, 3, 1)
        // Only an end date is set, so the start date is asked for.
        assertEquals("请选择开始时间", confirm())
        pickDate(search, R.id.tv_start_time, 2026, 3, 5)
        // A start of 5 March after an end of 1 March is refused.
        assertEquals("开始时间不能大于结束时间", confirm())
        // Reset clears both dates, so the next check sees only a start date.
        search.findViewById<View>(R.id.tv_reset).performClick()
        pickDate(search, R.id.tv_start_time, 2026, 3, 5)
        assertEquals("请选择结束时间", confirm())
        pickDate(search, R.id.tv_end_time, 2026, 3, 31)

        // The kinds ticked go by value, the statuses by name, each joined with commas; ticking one clears 全部.
        kinds.getChildAt(1).performClick()
        // The tap on child 1 changes the list, so it is measured and laid out again before child 2
        // is read and tapped.
        kinds.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        kinds.getChildAt(2).performClick()
        search.findViewById<RecyclerView>(R.id.recycler_status).getChildAt(1).performClick()
        search.findViewById<EditText>(R.id.et_apply_name).setText("王")
        // With both dates valid, confirm starts the query screen; its toast is not checked here.
        confirm()
        val query = shadowOf(search).nextStartedActivity
        // The two ticked kinds are joined as "Leave,Purchase", the status goes by its name, and
        // the dates go as year-month-day.
        assertEquals(listOf("Leave,Purchase", "未办结", "王", "2026-03-05", "2026-03-31"),
                listOf("category", "flowStatue", "applicant", "startTime", "endTime").map(query::getStringExtra))
        // A missing extra would read as the default 0, so the search screen must pass 2 along.
        assertEquals(2, query.getIntExtra("entranceStatus", 0))
    }

    /** Taps the date field, turns the picker's year, month and day wheels and confirms. */
    private fun pickDate(screen: ApprovalQuerysActivity, field: Int, vararg ymd: Int) {
        screen.findViewById<View>(field).performClick()
        // Idling the main looper commits the date dialog fragment before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (screen.supportFragmentManager.findFragmentByTag("year_month_day") as DialogFragment).dialog!!.window!!.decorView
        // Collects every NumberPicker depth-first in child order; ymd is applied in that order, so
        // the wheels must be nested as year, month, day.
        fun wheels(v: View): List<NumberPicker> = (v as? NumberPicker)?.let(::listOf)
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
        // Each ymd value goes to the wheel at the same index; more wheels than values would throw
        // ArrayIndexOutOfBoundsException.
        wheels(picker).forEachIndexed { i, wheel -> wheel.value = ymd[i] }
        clickText({ picker }, "确定")
    }

    /** The text box of the form field with that title. */
    private fun rowWithTextIn(screen: ApprovalStartActivity, title: String): EditText {
        // first throws NoSuchElementException if no row carries the title.
        val row = (0 until screen.ll_widgets.childCount).map(screen.ll_widgets::getChildAt).first { it.withText(title) != null }
        // et_name is looked up inside the matched row only, since every row has a box with that
        // id.
        return row.findViewById(com.vellevex.project.R.id.et_name)
    }
}
