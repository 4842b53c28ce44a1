package com.vellevex.project

import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.project.ui.activity.QuestionListActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J25: a problem being rectified opens from the list; a review needs its time and text; marked done, it closes to replies. */
@RunWith(RobolectricTestRunner::class)
class QuestionDetailTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun reviewAsDone() {
        val state = server.server.state
        AppPrefsUtils.putString("token", state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        awaitMain { BaseConstant.projectId == "p1" }
        clickText({ home.window.decorView }, "现场问题")
        val list = Robolectric.buildActivity(QuestionListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { list.window.decorView.withText("安全") != null }

        rowWithText(list.window.decorView, "安全").performClick()
        awaitMain { shadowOf(list).peekNextStartedActivityForResult() != null }
        val detail = Robolectric.buildActivity(QuestionDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        awaitMain { detail.mReplyEditContainerLL.isShown }
        detail.mSucceedBtn.performClick()
        assertEquals("缺少复查时间", ShadowToast.getTextOfLatestToast())
        detail.mReplyTimeTv.performClick()
        clickText(::dialogView, "确定")
        detail.mReplyContentEt.setText("连墙件已按方案补设")
        detail.mSucceedBtn.performClick()

        awaitMain { state.find("problems", "id", "q1")!!.str("status") == "pass" && detail.window.decorView.withText("连墙件已按方案补设") != null && !detail.mReplyEditContainerLL.isShown }
        val reply = state.rows("responses").single()
        assertEquals(listOf("q1", "4", "u1"), listOf(reply.str("workParentId"), reply.str("state"), reply.str("reportId")))
        assertFalse(detail.mReplyEditContainerLL.isShown)
    }
}
