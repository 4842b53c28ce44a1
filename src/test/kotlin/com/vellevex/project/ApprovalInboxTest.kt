package com.vellevex.project

import android.widget.EditText
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.ApprovalActivity
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.fragment.MyApprovalFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_approval_start.*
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
        val mine = { approvals.supportFragmentManager.fragments.first { it is MyApprovalFragment }.view!! }
        awaitMain { mine().withText("王强") != null }
        assertTrue(visibleTexts(approvals.window.decorView).containsAll(listOf("我的审批", "待办", "已办", "请假申请", "审批中")))

        rowWithText(mine(), "王强").performClick()
        val item = shadowOf(approvals).nextStartedActivityForResult.intent
        assertEquals("ap1", item.getStringExtra("id"))
        val screen = Robolectric.buildActivity(ApprovalStartActivity::class.java, item).setup().get()
        awaitMain { screen.ll_widgets.withText("审批意见") != null }
        assertTrue(visibleTexts(screen.ll_widgets).containsAll(listOf("家中有事", "同意")))

        clickText({ screen.window.decorView }, "提交")
        assertEquals("请填写审批意见", ShadowToast.getTextOfLatestToast())
        val opinion = rowWithTextIn(screen, "审批意见")
        opinion.setText("同意请假")
        clickText({ screen.window.decorView }, "提交")
        awaitMain { screen.isFinishing }

        val stored = server.server.state.find("approvals", "id", "ap1")!!
        assertEquals("passed", stored.get("state").asString)
        assertEquals("同意请假", stored.getAsJsonArray("history").last().asJsonObject.get("approvalOpinion").asString)
        mine().mContactVp.currentItem = 1
        awaitMain { visibleTexts(mine()).contains("王强") }
    }

    /** The text box of the form field with that title. */
    private fun rowWithTextIn(screen: ApprovalStartActivity, title: String): EditText {
        val row = (0 until screen.ll_widgets.childCount).map(screen.ll_widgets::getChildAt).first { it.withText(title) != null }
        return row.findViewById(com.vellevex.project.R.id.et_name)
    }
}
