/*
 * Tests changes made from the detail of problem q1: editing the problem itself, editing the last
 * review, answering a cooperation request, and giving or reviewing an evaluation. Each test first
 * seeds rows in the stub server's problems, responses or evaluates tables. It then opens the
 * detail through openDetail, which waits until the content and a test-specific condition show. The
 * evaluation screens are further QuestionDetailActivity instances, started for a result from the
 * detail. Outcomes are checked in server state and in toasts.
 */
package com.vellevex.project

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.project.ui.activity.QuestionEditActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J24/J25: a problem changed before any review, the last review changed, a cooperation answered by an @-ed member. */
@RunWith(RobolectricTestRunner::class)
class QuestionChangeTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * One day in milliseconds, used to place times a day before or after now.
     */
    private val day = 86_400_000L

    @Test
    fun editProblemWithoutReplies() {
        val q1 = server.server.state.find("problems", "id", "q1")!!
        // u1 becomes q1's reporter, and area, unit, liable person and notice values are set, so
        // that after only the content changes the kept areaId and adviceId can be checked.
        mapOf("reportId" to "u1", "areaId" to "a2", "unitsId" to "un1", "personLiableId" to "up1", "adviceId" to "n1", "adviceName" to "短信")
                .forEach { (k, v) -> q1.addProperty(k, v) }
        // A start a day back and an end a day ahead put now inside the problem's period.
        q1.addProperty("startTime", System.currentTimeMillis() - day)
        q1.addProperty("endTime", System.currentTimeMillis() + day)
        val detail = openDetail()
        // The edit entry of the popup menu starts the edit screen that the block below works on.
        menu(detail, "编辑")
        detail.pickFor(QuestionEditActivity::class.java) { edit ->
            edit.findViewById<EditText>(R.id.et_project_content).setText("3号楼脚手架连墙件缺失两处")
            edit.findViewById<View>(R.id.publish).performClick()
            awaitMain { edit.isFinishing }
        }
        // q1 is read again after the edit: the content is new, while areaId and adviceId keep
        // their seeded values.
        assertEquals(listOf("3号楼脚手架连墙件缺失两处", "a2", "n1"), listOf("content", "areaId", "adviceId").map { q1.str(it) })
        awaitMain { detail.mQuestionContentTv.text.toString() == "3号楼脚手架连墙件缺失两处" }
    }

    @Test
    fun editLastReview() {
        val state = server.server.state
        // q1 is set to redo, and one review r1 by u1 is added a day back, and the edit entry then
        // fills the reply box with r1's content.
        state.find("problems", "id", "q1")!!.addProperty("status", "redo")
        state.list("responses").add(JsonObject().apply {
            mapOf("id" to "r1", "workParentId" to "q1", "content" to "已整改一处", "state" to "2", "reportId" to "u1").forEach { (k, v) -> addProperty(k, v) }
            addProperty("auditTime", System.currentTimeMillis() - day)
            addProperty("createTime", System.currentTimeMillis() - day)
        })
        val detail = openDetail()
        menu(detail, "编辑")
        assertEquals("已整改一处", detail.mReplyContentEt.text.toString())
        // Text of spaces alone is refused like empty text.
        detail.mReplyContentEt.setText("  ")
        detail.mReplyMotifyBtn.performClick()
        assertEquals("请输入复查内容", ShadowToast.getTextOfLatestToast())
        detail.mReplyContentEt.setText("两处连墙件均已补设")
        detail.mReplyMotifyBtn.performClick()
        awaitMain { state.find("responses", "id", "r1")!!.str("content") == "两处连墙件均已补设" }
        awaitMain { detail.window.decorView.withText("两处连墙件均已补设") != null }
        // There is still one response, because the edit changed r1 rather than adding a row.
        assertEquals(1, state.rows("responses").size)
    }

    @Test
    fun answerCooperation() {
        val state = server.server.state
        val q1 = state.find("problems", "id", "q1")!!
        // u2 reports q1, and flowUsers names u1, the signed-in user; the test then waits for the
        // request text and the reply box.
        mapOf("reportId" to "u2", "flowUsers" to "u1", "flowContent" to "请核对连墙件设置方案").forEach { (k, v) -> q1.addProperty(k, v) }
        val detail = openDetail()
        awaitMain { detail.window.decorView.withText("请核对连墙件设置方案") != null && detail.findViewById<View>(R.id.ll_cooperation_replay).isShown }
        detail.findViewById<View>(R.id.btn_cooperation_relay).performClick()
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.et_cooperation_replay).setText("方案已核对，按每层两步三跨设置")
        detail.findViewById<View>(R.id.btn_cooperation_relay).performClick()
        awaitMain { state.rows("flowReplies").isNotEmpty() }
        val reply = state.rows("flowReplies").single()
        // The reply is tied to q1 through flowId and to the replying user u1.
        assertEquals(listOf("q1", "u1"), listOf(reply.str("flowId"), reply.str("userId")))
    }

    @Test
    fun evaluateDoneProblem() {
        passedProblemOfLiNa()
        val detail = openDetail { it.mEvaluateBtn.isShown }
        // The notice text tells the evaluate screen apart from the re-evaluate one.
        val evaluate = evaluation(detail, detail.mEvaluateBtn, "请依据记录是否完整、及时评分，只能评价当月内容")
        evaluate.mEvaluateBtn.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        evaluate.et_evalute_content.setText("整改及时，复查到位")
        evaluate.mEvaluateBtn.performClick()
        awaitMain { evaluate.isFinishing }
        // Exactly one evaluation row exists after the save.
        val saved = server.server.state.rows("evaluates").single()
        assertEquals(listOf("q1", "整改及时，复查到位", "u1"), listOf("workParentId", "content", "evaluateId").map { saved.str(it) })
    }

    @Test
    fun reEvaluateProblemEvaluation() {
        // With evaluation e1 by u3 already present, the detail is awaited for its re-evaluate
        // button rather than the evaluate one.
        server.server.state.list("evaluates").add(JsonObject().apply {
            mapOf("id" to "e1", "workParentId" to "q1", "content" to "整改及时", "num" to "6", "evaluateId" to "u3").forEach { (k, v) -> addProperty(k, v) }
            addProperty("updateTime", System.currentTimeMillis())
        })
        passedProblemOfLiNa()
        val detail = openDetail { it.mReEvaluateBtn.isShown }
        val evaluate = evaluation(detail, detail.mReEvaluateBtn, "复评是对评价的复核，请写明复评意见")
        evaluate.et_evalute_content.setText("评价偏低，整改质量良好")
        evaluate.mReEvaluateBtn.performClick()
        awaitMain { evaluate.isFinishing }
        val saved = server.server.state.rows("evaluateReplies").single()
        // The reply links both to evaluation e1 and to problem q1, with u1 as the replier.
        assertEquals(listOf("e1", "q1", "评价偏低，整改质量良好", "u1"), listOf("evaluateParentId", "workParentId", "content", "replyId").map { saved.str(it) })
        assertEquals("复评成功", ShadowToast.getTextOfLatestToast())
    }

    /** Seeds q1 as reported by 李娜 this month and reviewed as done. */
    private fun passedProblemOfLiNa() {
        val state = server.server.state
        // A start time of now keeps q1 in the current month, with status pass and reporter u2.
        state.find("problems", "id", "q1")!!.apply { addProperty("status", "pass"); addProperty("reportId", "u2"); addProperty("startTime", System.currentTimeMillis()) }
        state.list("responses").add(JsonObject().apply {
            // r1 is a review of state 4 by u2, timed now.
            mapOf("id" to "r1", "workParentId" to "q1", "content" to "连墙件已补设", "state" to "4", "reportId" to "u2").forEach { (k, v) -> addProperty(k, v) }
            addProperty("auditTime", System.currentTimeMillis()); addProperty("createTime", System.currentTimeMillis())
        })
    }

    /** Opens the evaluation screen from [button] and waits for its notice. */
    private fun evaluation(detail: QuestionDetailActivity, button: View, notice: String): QuestionDetailActivity {
        // The evaluation screen is the same activity class, built from the intent the detail
        // started for a result.
        button.performClick()
        awaitMain { shadowOf(detail).peekNextStartedActivityForResult() != null }
        return Robolectric.buildActivity(QuestionDetailActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get().also { e ->
            awaitMain { e.tv_prompt.text.toString() == notice && (e.mEvaluateBtn.isShown || e.mReEvaluateBtn.isShown) }
        }
    }

    /** Home → 现场问题 as u1 → the 安全 problem (q1), its detail loaded. */
    private fun openDetail(loaded: (QuestionDetailActivity) -> Boolean = { it.mReplyEditContainerLL.isShown }): QuestionDetailActivity =
            Robolectric.buildActivity(QuestionDetailActivity::class.java, detailIntent(server.server.state)).setup().get().also { d ->
                awaitMain { d.mQuestionContentTv.text.isNotEmpty() && loaded(d) }
            }

    /** The detail's "···" menu, then one of its entries. */
    private fun menu(detail: QuestionDetailActivity, entry: String) {
        // tv_commit opens a popup window, and the entry is clicked by its text in the latest
        // popup's content view.
        detail.findViewById<View>(R.id.tv_commit).performClick()
        clickText({ shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }, entry)
    }
}
