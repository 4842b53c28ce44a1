/*
 * Covers starting an approval from the 新申请 tab and how the handler list copes with empty searches.
 * The first test runs as user u2. It fills the leave form, sees a missing 请假天数 refused, submits,
 * and picks 张伟 from the reviewer list. It then checks the approval the server stored and the final
 * toast. The second test builds the handler picker directly, waits for its first load to fail, and
 * then feeds it responses through showDealPeople to check the adapter and the empty message.
 */
package com.vellevex.project

import android.content.Intent
import android.widget.EditText
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.bean.DealPeopleRsp
import com.vellevex.project.ui.activity.ApprovalActivity
import com.vellevex.project.ui.activity.ApprovalReviewerListActivity
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.activity.SelectDealPeopleActivity
import com.vellevex.project.ui.adapter.SelectDealPeopleAdapter
import com.vellevex.project.ui.fragment.NewApprovalFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_approval.*
import kotlinx.android.synthetic.main.activity_approval_start.*
import kotlinx.android.synthetic.main.activity_select_deal_people.recycler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J42: 审批 → 新申请 → a workflow's form, filled and submitted to the handler picked from the server's list. */
@RunWith(RobolectricTestRunner::class)
class ApprovalStartTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun startALeaveRequest() {
        val approvals = Robolectric.buildActivity(ApprovalActivity::class.java, openTile(workbench(server, "u2"), "审批")).setup().get()
        awaitMain { approvals.mContainer.adapter != null }
        // Page 0 is 新申请, whose fragment lists the workflows by name.
        approvals.mContainer.currentItem = 0
        clickText({ approvals.supportFragmentManager.fragments.first { it is NewApprovalFragment }.view!! }, "请假申请")
        // The recorded start is replayed into a new ApprovalStartActivity, whose fields arrive
        // asynchronously.
        val form = Robolectric.buildActivity(ApprovalStartActivity::class.java, shadowOf(approvals).nextStartedActivity).setup().get()
        awaitMain { form.ll_widgets.withText("请假天数") != null }

        // Only 请假事由 is filled first, so the refusal must name the missing 请假天数.
        field(form, "请假事由").setText("参加培训")
        clickText({ form.window.decorView }, "提交")
        assertEquals("请填写请假天数", ShadowToast.getTextOfLatestToast())
        field(form, "请假天数").setText("3")
        clickText({ form.window.decorView }, "提交")
        // Robolectric logs every start (this form's too) as the next one for a result: wait for the reviewer list's.
        awaitMain { shadowOf(form).peekNextStartedActivityForResult()?.intent?.component?.className == ApprovalReviewerListActivity::class.java.name }
        form.pickFor(ApprovalReviewerListActivity::class.java) { list ->
            clickText({ list.window.decorView }, "张伟  总监理工程师  工程部")
            clickText(::dialogView, "确定")
        }
        awaitMain { form.isFinishing }

        val stored = server.server.state.rows("approvals").last()
        assertEquals("李娜的请假申请", stored.get("workTitle").asString)
        assertEquals("u1", stored.get("handlerId").asString)
        assertEquals("todo", stored.get("state").asString)
        // The form's values are stored under the keys Reason and Days.
        assertEquals("参加培训", stored.getAsJsonObject("values").get("Reason").asString)
        assertEquals("3", stored.getAsJsonObject("values").get("Days").asString)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    /** The handler list: a search that finds nobody after one that found someone empties the list and says so. */
    @Test
    fun aSearchThatFindsNobodyEmptiesTheHandlerList() {
        val picker = Robolectric.buildActivity(SelectDealPeopleActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
                SelectDealPeopleActivity::class.java).putExtra("url", "handlers")).setup().get()
        // the stand-in serves no handler list: let its failure come back, then answer the searches as a server would
        awaitMain { visibleTexts(picker.window.decorView).contains("加载失败，点击重试") }
        val adapter = picker.recycler.adapter as SelectDealPeopleAdapter
        // Both calls pass false as the second argument, so only the response differs between them.
        picker.showDealPeople(DealPeopleRsp(null, listOf(DealPeopleRsp.Commentt("u1", "张伟", "张伟", null))), false)
        assertEquals(1, adapter.data.size)
        // An empty response after a filled one must clear the earlier entry rather than keep it.
        picker.showDealPeople(DealPeopleRsp(null, emptyList()), false)
        assertEquals(0, adapter.data.size)
        assertTrue(visibleTexts(picker.window.decorView).contains("暂无数据"))
    }

    /** The text box of the form field with that title. */
    private fun field(form: ApprovalStartActivity, title: String): EditText =
            (0 until form.ll_widgets.childCount).map(form.ll_widgets::getChildAt).first { it.withText(title) != null }
                    .findViewById(com.vellevex.project.R.id.et_name)
}
