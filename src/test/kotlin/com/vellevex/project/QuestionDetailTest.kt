package com.vellevex.project

import android.content.Intent
import com.google.gson.JsonObject
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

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
        val detail = openDetail(detailIntent(state))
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

    @Test
    fun reviewTimeAndContentRules() {
        val state = server.server.state
        val q1 = state.find("problems", "id", "q1")!!
        val day = 86_400_000L
        // Found tomorrow: a review picked now comes before the finding and is refused before anything is sent.
        q1.addProperty("startTime", System.currentTimeMillis() + day)
        val intent = detailIntent(state)
        var detail = openDetail(intent)
        review(detail, "   ")
        detail.mSucceedBtn.performClick()
        assertEquals("请输入复查内容", ShadowToast.getTextOfLatestToast())
        detail.mReplyContentEt.setText("连墙件已补设")
        detail.mSucceedBtn.performClick()
        assertEquals("复查时间要大于发现时间", ShadowToast.getTextOfLatestToast())

        // With a reply reviewed tomorrow, a review of now comes before the last one: refused too.
        q1.remove("startTime")
        val earlier = JsonObject().apply {
            addProperty("id", "r9"); addProperty("workParentId", "q1"); addProperty("state", "2"); addProperty("content", "已通知施工单位")
            addProperty("reportId", "u2"); addProperty("auditTime", System.currentTimeMillis() + day); addProperty("createTime", System.currentTimeMillis())
        }
        state.list("responses").add(earlier)
        detail = openDetail(intent)
        review(detail, "连墙件已补设")
        detail.mSucceedBtn.performClick()
        assertEquals("复查时间要大于上次复查时间", ShadowToast.getTextOfLatestToast())
        idleFor(300)
        assertEquals(1, state.rows("responses").size)

        // Reviewed yesterday, the rectification goes on (继续整改): stored as state 2, the problem stays open to replies.
        earlier.addProperty("auditTime", System.currentTimeMillis() - day)
        detail = openDetail(intent)
        review(detail, "连墙件仍未补齐")
        detail.mFaildBtn.performClick()
        clickText(::dialogView, "继续整改")
        clickText(::dialogView, "确定")
        awaitMain { state.rows("responses").size == 2 && detail.window.decorView.withText("连墙件仍未补齐") != null }
        assertEquals("2", state.rows("responses").last().str("state"))
        assertEquals("redo", q1.str("status"))
        assertTrue(detail.mReplyEditContainerLL.isShown)
    }

    @Test
    fun noEvaluationAfterItsMonth() {
        val state = server.server.state
        // q2 passed (its last reply is state 4) and was reported by a colleague last month.
        val q2 = state.find("problems", "id", "q2")!!
        q2.addProperty("reportId", "u2")
        q2.addProperty("createTime", Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis)
        state.list("responses").add(JsonObject().apply {
            addProperty("id", "r9"); addProperty("workParentId", "q2"); addProperty("state", "4"); addProperty("content", "保护层已整改合格")
            addProperty("reportId", "u2"); addProperty("auditTime", System.currentTimeMillis() - 1000); addProperty("createTime", System.currentTimeMillis())
        })
        val detail = openDetail(Intent(detailIntent(state)).putExtra("id", "q2")) { !it.mReplyEditContainerLL.isShown }
        // Out of its month, the 评价 button looks disabled and refuses.
        awaitMain { shadowOf(detail.mEvaluateBtn.background).createdFromResId == R.drawable.btn_bg_disable }
        detail.mEvaluateBtn.performClick()
        assertEquals("只能评价当月内容哦！", ShadowToast.getTextOfLatestToast())
        val started = generateSequence { shadowOf(detail).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(started.toString(), QuestionDetailActivity::class.java.name in started)
    }

    @Test
    fun newReviewAfterACancelledEdit() {
        val state = server.server.state
        // The user's own review of yesterday, with a photo.
        state.list("responses").add(JsonObject().apply {
            addProperty("id", "r9"); addProperty("workParentId", "q1"); addProperty("state", "2"); addProperty("content", "已通知施工单位")
            addProperty("imageList", "upload/r9/a.png"); addProperty("reportId", "u1")
            addProperty("auditTime", System.currentTimeMillis() - 86_400_000L); addProperty("createTime", System.currentTimeMillis())
        })
        val detail = openDetail(detailIntent(state))
        awaitMain { detail.window.decorView.withText("已通知施工单位") != null }
        // 编辑 takes the review and its photo into the form; 取消编辑 puts it back.
        detail.findViewById<android.view.View>(R.id.tv_commit).performClick()
        clickText({ shadowOf(detail.application).latestPopupWindow.contentView }, "编辑")
        assertEquals("已通知施工单位", detail.mReplyContentEt.text.toString())
        detail.findViewById<android.view.View>(R.id.tv_commit).performClick()
        clickText({ shadowOf(detail.application).latestPopupWindow.contentView }, "取消编辑")

        // A new review, with no photo picked, is stored without the cancelled review's photo.
        review(detail, "连墙件已按方案补设")
        detail.mSucceedBtn.performClick()
        awaitMain { state.rows("responses").size == 2 }
        val reply = state.rows("responses").last()
        assertEquals(listOf("连墙件已按方案补设", ""), listOf(reply.str("content"), reply.str("imageList")))
    }

    private fun openDetail(intent: Intent, loaded: (QuestionDetailActivity) -> Boolean = { it.mReplyEditContainerLL.isShown }): QuestionDetailActivity =
            Robolectric.buildActivity(QuestionDetailActivity::class.java, intent).setup().get().also { d ->
                awaitMain { d.mQuestionContentTv.text.isNotEmpty() && loaded(d) }
            }

    /** Picks the review time (now) and types the review. */
    private fun review(detail: QuestionDetailActivity, text: String) {
        detail.mReplyTimeTv.performClick()
        clickText(::dialogView, "确定")
        detail.mReplyContentEt.setText(text)
    }
}
