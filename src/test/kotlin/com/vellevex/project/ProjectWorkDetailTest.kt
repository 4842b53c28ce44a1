/*
 * Opens another user's inspection record through the path helpers and first submits an empty
 * evaluation, which is refused. It then submits one with text and a score of 8. The saved
 * evaluation row is checked field by field. The evaluation screen's result is then passed back to
 * the detail under the intent the detail started it with, after which the detail shows the score.
 */
package com.vellevex.project

import android.app.Activity
import android.widget.TextView
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_evaluate.*
import kotlinx.android.synthetic.main.activity_project_work_detail.*
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J27: a colleague's inspection record opens from the list and is evaluated (not without text); the detail shows the score. */
@RunWith(RobolectricTestRunner::class)
class ProjectWorkDetailTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun openAndEvaluate() {
        val state = server.server.state
        // The record w3 is seeded with reporter u2 and opened as u1.
        val detail = openInspectionOfLiNa(state)
        awaitMain { detail.mEvaluateBtn.isShown }
        assertEquals("巡视基坑支护", detail.tv_content.text.toString())

        val (evaluate, started) = openEvaluation(detail, detail.mEvaluateBtn)
        evaluate.tv_confrim.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        evaluate.et_project_content.setText("巡视到位，记录完整")
        // The seekbar's progress is the score: 8 is saved as num "8" and shown as "8分".
        evaluate.seekbar.progress = 8
        evaluate.tv_confrim.performClick()
        awaitMain { evaluate.isFinishing }
        val saved = state.rows("evaluates").single()
        // The saved row ties the evaluation to w3 and to u1 as evaluator.
        assertEquals(listOf("w3", "巡视到位，记录完整", "8", "u1"), listOf("workParentId", "content", "num", "evaluateId").map { saved.str(it) })

        // Only the result code is delivered, with null data.
        shadowOf(detail).receiveResult(started, shadowOf(evaluate).resultCode, null)
        awaitMain { detail.ll_show_evaluate_layout.isShown }
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).resultCode)
        assertEquals("8分", detail.findViewById<TextView>(R.id.tv_evaluate_score).text.toString())
    }
}
