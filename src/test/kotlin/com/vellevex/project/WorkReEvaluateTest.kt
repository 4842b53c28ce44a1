/*
 * Seeds evaluation e1 by u3 on record w3 straight into the server state, then re-evaluates it
 * through the evaluation screen; the stored replyId is u1. openInspectionOfLiNa and openEvaluation
 * carry the test from the record's detail to the evaluation screen. The result code is handed back
 * to the detail with receiveResult, because Robolectric does not deliver it between separately
 * built activities. The saved reply points back to e1 through evaluateParentId.
 */
package com.vellevex.project

import android.app.Activity
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_evaluate.*
import kotlinx.android.synthetic.main.activity_project_work_detail.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J27: a record evaluated by one member is re-evaluated by another, under the re-evaluation notice. */
@RunWith(RobolectricTestRunner::class)
class WorkReEvaluateTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun reEvaluateAnEvaluation() {
        val state = server.server.state
        // The evaluation is added before the detail opens, so the detail loads it and shows the
        // re-evaluate button.
        state.list("evaluates").add(JsonObject().apply {
            addProperty("id", "e1"); addProperty("workParentId", "w3"); addProperty("content", "记录完整"); addProperty("num", "6")
            addProperty("evaluateId", "u3"); addProperty("updateTime", System.currentTimeMillis())
        })
        val detail = openInspectionOfLiNa(state)
        awaitMain { detail.mReEvaluateBtn.isShown }

        val (evaluate, started) = openEvaluation(detail, detail.mReEvaluateBtn)
        awaitMain { evaluate.tv_prompt.text.toString() == "复评是对评价的复核，请写明复评意见" }
        evaluate.tv_confrim_replay.performClick()
        // Confirming with no text is refused with a toast, and nothing is saved.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        evaluate.et_project_content.setText("评价中肯，支护监测记录可再细化")
        // Progress 8 is stored as num "8" and shown on the detail as 8分.
        evaluate.seekbar.progress = 8
        evaluate.tv_confrim_replay.performClick()
        awaitMain { evaluate.isFinishing }
        val saved = state.rows("evaluateReplies").single()
        assertEquals(listOf("e1", "评价中肯，支护监测记录可再细化", "8", "u1"), listOf("evaluateParentId", "content", "num", "replyId").map { saved.str(it) })

        // started is the request from openEvaluation. Passing it the evaluation's result code
        // makes the detail show the re-evaluation layout.
        shadowOf(detail).receiveResult(started, shadowOf(evaluate).resultCode, null)
        awaitMain { detail.ll_show_reEvaluate_layout.isShown }
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).resultCode)
        assertEquals("8分", detail.findViewById<TextView>(R.id.tv_reEvaluate_score).text.toString())
    }
}
