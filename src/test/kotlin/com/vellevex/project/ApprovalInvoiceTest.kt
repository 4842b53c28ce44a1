/*
 * Starts two kinds of approval from the managed project's 资料柜 and checks what the server stores.
 * Both tests go through start. It opens the cabinet, checks that the form already names the
 * project, sees an empty required field refused, and fills it. It then picks the handler 李娜 from
 * the reviewer list and returns the last approval row the server holds. Each test then checks only
 * the fields particular to its own flow.
 */
package com.vellevex.project

import android.widget.EditText
import com.google.gson.JsonObject
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.ApprovalReviewerListActivity
import com.vellevex.project.ui.activity.ApprovalStartActivity
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_approval_start.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J42: 资料柜 → 开票报批 / IT申请: the project's flow, its name filled in, submitted to the handler picked. */
@RunWith(RobolectricTestRunner::class)
class ApprovalInvoiceTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun invoicingApprovalOfTheProject() {
        val stored = start("开票报批", "开票金额", "12.5")
        // The title is built from the applicant's name, 的 and the flow's name.
        assertEquals("张伟的开票报批", stored.str("workTitle"))
        assertEquals("12.5", stored.getAsJsonObject("values").str("Amount"))
    }

    @Test
    fun itApplicationOfTheProject() {
        val stored = start("IT申请", "所需设备", "笔记本电脑")
        // The IT flow is stored under its workflow key ITApply, and the device field under its
        // value key Device.
        assertEquals("ITApply", stored.str("workflow"))
        assertEquals("笔记本电脑", stored.getAsJsonObject("values").str("Device"))
    }

    /** Taps the cabinet's tile, submits the form empty once, fills the field, picks 李娜 and returns the approval stored. */
    private fun start(tile: String, title: String, input: String): JsonObject {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        // Tiles come from the server, so the wait ensures the named one is bound before it is
        // tapped.
        awaitMain { cabinet.window.decorView.withText(tile) != null }
        clickText({ cabinet.window.decorView }, tile)
        val form = next(cabinet, ApprovalStartActivity::class.java)
        awaitMain { form.ll_widgets.withText(title) != null }
        assertTrue(visibleTexts(form.ll_widgets).contains("滨江花园住宅小区一期工程"))

        clickText({ form.window.decorView }, "提交")
        // The refusal message is 请填写 followed by the field's title.
        assertEquals("请填写$title", ShadowToast.getTextOfLatestToast())
        (0 until form.ll_widgets.childCount).map(form.ll_widgets::getChildAt).first { it.withText(title) != null }
                .findViewById<EditText>(R.id.et_name).setText(input)
        clickText({ form.window.decorView }, "提交")
        // The form's own start is recorded too, so the wait is for the reviewer list's start in
        // particular.
        awaitMain { shadowOf(form).peekNextStartedActivityForResult()?.intent?.component?.className == ApprovalReviewerListActivity::class.java.name }
        form.pickFor(ApprovalReviewerListActivity::class.java) { list ->
            clickText({ list.window.decorView }, "李娜  监理员  工程部")
            clickText(::dialogView, "确定")
        }
        awaitMain { form.isFinishing }
        // The newest approval is taken as the last row, and u2 must be the handler id for the 李娜
        // row picked.
        val stored = server.server.state.rows("approvals").last()
        assertEquals("u2", stored.str("handlerId"))
        assertEquals("滨江花园住宅小区一期工程", stored.getAsJsonObject("values").str("ProjectName"))
        return stored
    }
}
