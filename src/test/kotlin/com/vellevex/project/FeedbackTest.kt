package com.vellevex.project

import android.widget.EditText
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackListActivity
import com.vellevex.project.ui.activity.Feedback.activity.FeedbackStartActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_feedback_list_activity.rc_list
import kotlinx.android.synthetic.main.activity_feedback_list_activity.tv_list_count
import kotlinx.android.synthetic.main.activity_feedback_start.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J61: a feedback reported from 我的反馈 (a missing kind refused) goes to the person picked and is listed. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun feedbackReportedAndListed() {
        val list = Robolectric.buildActivity(FeedbackListActivity::class.java, openTile(workbench(server, "u1"), "我的反馈")).setup().get()
        awaitMain { list.tv_list_count.text.toString() == "0" }
        list.findViewById<android.view.View>(R.id.mAddIv).performClick()
        list.pickFor(FeedbackStartActivity::class.java) { start ->
            awaitMain { start.tv_report_name.text.toString() == "张伟" }
            start.tv_submit.performClick()
            assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())
            start.ll_category.performClick()
            clickText(::dialogView, "功能建议")
            clickText(::dialogView, "确定")
            start.ll_report_content.findViewById<EditText>(R.id.et_content).setText("审批页面加载慢")
            start.ll_submit_to.performClick()
            clickText(::dialogView, "李娜")
            clickText(::dialogView, "确定")
            start.tv_submit.performClick()
            awaitMain { start.isFinishing }
        }
        val saved = server.server.state.rows("feedbacks").single()
        assertEquals(listOf("u1", "FK2", "u2", "0"), listOf(saved.str("userId"), saved.str("problemType"), saved.str("specialUserId"), saved.str("busStatus")))
        awaitMain { list.tv_list_count.text.toString() == "1" }
        assertEquals(true, visibleTexts(list.rc_list).containsAll(listOf("审批页面加载慢", "功能建议")))
    }
}
