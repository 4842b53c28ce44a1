/*
 * Walks the feedback flow from both ends. A user reports a feedback, a specialist answers and
 * passes one on or finishes it, the IT center closes one it was passed, and the reporter rates and
 * deletes their own. Each test seeds or reads the server's feedbacks rows directly and opens
 * FeedbackListActivity from a workbench tile. It reaches FeedbackStartActivity through the add
 * button or a row click. Checks cover both the screens and the stored fields, where busStatus goes
 * from "0" to "1" when passed on and to "2" once handled.
 */
package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.google.gson.JsonParser
import com.vellevex.project.Picking.attachPicture
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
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
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * J61: a feedback reported from 我的反馈 (a missing kind refused) with a picture goes to the person picked and is listed. One sent to the
 * user (信息化反馈) is answered and passed on to the IT center; the user's own, answered, is rated, shown rated, and deleted.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun feedbackReportedAndListed() {
        val list = Robolectric.buildActivity(FeedbackListActivity::class.java, openTile(workbench(server, "u1"), "我的反馈")).setup().get()
        // Waiting for the count of 0 makes sure the list has loaded before the add button is used.
        awaitMain { list.tv_list_count.text.toString() == "0" }
        list.findViewById<android.view.View>(R.id.mAddIv).performClick()
        list.pickFor(FeedbackStartActivity::class.java) { start ->
            awaitMain { start.tv_report_name.text.toString() == "张伟" }
            start.tv_submit.performClick()
            // A submit with no category picked is refused with this toast, and the screen stays
            // open.
            assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())
            start.ll_category.performClick()
            clickText(::dialogView, "功能建议")
            clickText(::dialogView, "确定")
            start.ll_report_content.findViewById<EditText>(R.id.et_content).setText("审批页面加载慢")
            // attachPicture gets a lambda that finds the first child of the rcv_picpure grid in
            // the content section.
            start.attachPicture("slow.png") { start.ll_report_content.findViewById<RecyclerView>(R.id.rcv_picpure).getChildAt(0) }
            start.ll_submit_to.performClick()
            clickText(::dialogView, "李娜")
            clickText(::dialogView, "确定")
            // Category, content, picture and recipient are all set now, so this submit goes
            // through and the screen finishes.
            start.tv_submit.performClick()
            awaitMain { start.isFinishing }
        }
        val saved = server.server.state.rows("feedbacks").single()
        // u2 is 李娜, the recipient picked. FK2 is the 功能建议 type, as the seeded f2 later shows on
        // screen.
        assertEquals(listOf("u1", "FK2", "u2", "0"), listOf(saved.str("userId"), saved.str("problemType"), saved.str("specialUserId"), saved.str("busStatus")))
        // fileIds holds the id of the uploaded file row, and that row's name must be the attached
        // picture's.
        assertEquals("slow.png", server.server.state.find("files", "id", saved.str("fileIds"))!!.str("fileName"))
        awaitMain { list.tv_list_count.text.toString() == "1" }
        assertEquals(true, visibleTexts(list.rc_list).containsAll(listOf("审批页面加载慢", "功能建议")))
    }

    @Test
    fun feedbackAnsweredRatedAndDeleted() {
        // f1 comes from u2 (李娜) to u1 as specialist, with status 0. f2 is u1's own, already
        // answered by the specialist and by the IT center (u3), with status 2, and not yet rated.
        val state = server.server.state
        // one sent to u1 by 李娜; u1's own, answered by 李娜 and then by the IT center (王强)
        listOf("""{"id": "f1", "userId": "u2", "problemType": "FK1", "sendType": "1", "problemDes": "考勤打卡定位失败", "specialUserId": "u1", "busStatus": "0", "createTime": "2026-03-10 08:30:00"}""",
                """{"id": "f2", "userId": "u1", "problemType": "FK2", "sendType": "1", "problemDes": "日志导出缺少附件", "specialUserId": "u2", "busStatus": "2", "createTime": "2026-03-06 14:00:00",
                    "specialDes": "已转信息中心", "specialTime": "2026-03-06 15:00:00", "infoUserId": "u3", "infoDes": "导出已补上附件", "infoTime": "2026-03-07 09:00:00"}"""
        ).forEach { state.list("feedbacks").add(JsonParser.parseString(it)) }
        val home = workbench(server, "u1")
        val toMe = Robolectric.buildActivity(FeedbackListActivity::class.java, openTile(home, "信息化反馈")).setup().get()
        // Only f1 is addressed to u1, so the 信息化反馈 list counts 1.
        awaitMain { toMe.tv_list_count.text.toString() == "1" }
        rowWithText(toMe.rc_list, "考勤打卡定位失败").performClick()
        toMe.pickFor(FeedbackStartActivity::class.java) { start ->
            awaitMain { start.tv_report_name.text.toString() == "李娜" }
            start.tv_submit.performClick()
            // An empty specialist answer is refused with this toast.
            assertEquals("请输入处理内容", ShadowToast.getTextOfLatestToast())
            start.ll_specialist_content.findViewById<EditText>(R.id.et_content).setText("请重新授权定位")
            // With an answer entered, submit asks whom to pass the feedback on to. Picking 王强 (u3)
            // and confirming finishes the screen.
            start.tv_submit.performClick()
            clickText(::dialogView, "王强")
            clickText(::dialogView, "确定")
            awaitMain { start.isFinishing }
        }
        val passedOn = state.find("feedbacks", "id", "f1")!!
        // Passing on sets status 1, records u3 as the IT center handler and stores the
        // specialist's answer.
        assertEquals(listOf("1", "u3", "请重新授权定位"), listOf("busStatus", "infoUserId", "specialDes").map(passedOn::str))
        awaitMain { visibleTexts(toMe.rc_list).contains("已上报") }

        val mine = Robolectric.buildActivity(FeedbackListActivity::class.java, openTile(home, "我的反馈")).setup().get()
        awaitMain { mine.tv_list_count.text.toString() == "1" }
        // The list reloads after each return from the detail screen, so the row is waited for and
        // looked up afresh on every call.
        fun row(): android.view.View {
            awaitMain { mine.rc_list.withText("日志导出缺少附件") != null }
            return rowWithText(mine.rc_list, "日志导出缺少附件")
        }
        // Opens f2 and waits until the category shows, so the screen's data has arrived before use
        // acts on it.
        fun open(use: (FeedbackStartActivity) -> Unit) {
            row().performClick()
            mine.pickFor(FeedbackStartActivity::class.java) { start ->
                awaitMain { start.tv_category.text.toString() == "功能建议" }
                use(start)
            }
        }
        open { start ->
            start.et_evalute_content.setText("附件已能导出")
            // ll_useful marks the answer useful. With the comment typed, submit saves the rating.
            start.ll_useful.performClick()
            start.tv_submit.performClick()
            awaitMain { start.isFinishing }
        }
        // The rating is stored as resultDes with resultTip "1".
        assertEquals(listOf("附件已能导出", "1"), listOf("resultDes", "resultTip").map(state.find("feedbacks", "id", "f2")!!::str))
        // Reopened, the saved comment shows read-only in tv_evalute_content.
        open { start -> assertEquals(listOf("附件已能导出", true), listOf(start.tv_evalute_content.text.toString(), start.tv_evalute_content.isShown)) }

        // A long press asks for confirmation. Confirming deletes f2 on the server and empties the
        // list.
        row().performLongClick()
        clickText(::dialogView, "确定")
        awaitMain { mine.tv_list_count.text.toString() == "0" }
        assertNull(state.find("feedbacks", "id", "f2"))
    }

    /**
     * Passed on to the IT center (the user), the specialist's answer shows read-only; an empty answer is refused, one sent
     * closes it. One the user handles as its specialist is closed there (完成) without going on to the IT center.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun feedbackClosedByItsHandler() {
        // f3 was answered by u3 and passed on to u1 as IT center, with status 1. f4 comes from u3
        // (王强) to u1 as specialist, with status 0.
        val state = server.server.state
        listOf("""{"id": "f3", "userId": "u2", "problemType": "FK1", "sendType": "1", "problemDes": "考勤打卡定位失败", "specialUserId": "u3", "busStatus": "1",
                    "createTime": "2026-03-10 08:30:00", "specialDes": "需后台排查", "specialTime": "2026-03-10 09:00:00", "infoUserId": "u1"}""",
                """{"id": "f4", "userId": "u3", "problemType": "FK2", "sendType": "1", "problemDes": "门禁卡无法识别", "specialUserId": "u1", "busStatus": "0", "createTime": "2026-03-11 08:30:00"}"""
        ).forEach { state.list("feedbacks").add(JsonParser.parseString(it)) }
        val toMe = Robolectric.buildActivity(FeedbackListActivity::class.java, openTile(workbench(server, "u1"), "信息化反馈")).setup().get()
        // u1 is named on both rows, once as IT center and once as specialist, so both are listed.
        awaitMain { toMe.tv_list_count.text.toString() == "2" }
        rowWithText(toMe.rc_list, "考勤打卡定位失败").performClick()
        toMe.pickFor(FeedbackStartActivity::class.java) { start ->
            awaitMain { start.tv_report_name.text.toString() == "李娜" }
            // For the IT center, the specialist's section and its own section show, while the
            // rating section stays hidden.
            assertEquals(listOf(true, true, false), listOf(start.ll_specialist_content.isShown, start.ll_it_center_content.isShown, start.ll_evalute.isShown))
            assertEquals(true, visibleTexts(start.ll_specialist_content).contains("需后台排查"))
            start.tv_submit.performClick()
            // An empty IT center answer is refused with the same toast as a specialist's.
            assertEquals("请输入处理内容", ShadowToast.getTextOfLatestToast())
            start.ll_it_center_content.findViewById<EditText>(R.id.et_content).setText("已重置定位权限")
            start.tv_submit.performClick()
            awaitMain { start.isFinishing }
        }
        // The IT center's answer closes f3 with status 2 and is kept as infoDes.
        assertEquals(listOf("2", "已重置定位权限"), listOf("busStatus", "infoDes").map(state.find("feedbacks", "id", "f3")!!::str))

        awaitMain { toMe.rc_list.withText("门禁卡无法识别") != null }
        rowWithText(toMe.rc_list, "门禁卡无法识别").performClick()
        toMe.pickFor(FeedbackStartActivity::class.java) { start ->
            awaitMain { start.tv_report_name.text.toString() == "王强" }
            start.ll_specialist_content.findViewById<EditText>(R.id.et_content).setText("已重新录入门禁卡")
            // tv_finish closes the feedback as its specialist, with no dialog to pick someone to
            // pass it on to.
            start.tv_finish.performClick()
            awaitMain { start.isFinishing }
        }
        // f4 ends at status 2 with the specialist's answer stored and infoUserId read back as
        // empty.
        assertEquals(listOf("2", "已重新录入门禁卡", ""), listOf("busStatus", "specialDes", "infoUserId").map(state.find("feedbacks", "id", "f4")!!::str))
        // Once the list reloads, both rows read 已处理.
        awaitMain { visibleTexts(toMe.rc_list).count { it == "已处理" } == 2 }
    }
}
