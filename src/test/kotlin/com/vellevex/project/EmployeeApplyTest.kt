package com.vellevex.project

import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyEditActivity
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyEditFragment
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplyListActivity
import com.vellevex.project.ui.activity.EmployeeApply.activity.EmployeeApplySubEditActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_employee_apply_edit.*
import kotlinx.android.synthetic.main.activity_employee_apply_list.mAddIv
import kotlinx.android.synthetic.main.fragment_employee_apply_edit.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J38: the tools menu's 人员需求上报 (k201) lists the project's demands of the year; a new one needs a month, people and a reason. */
@RunWith(RobolectricTestRunner::class)
class EmployeeApplyTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun reportADemand() {
        // Project tab → 工具箱 (the tools menu the server gives) → its k201 tile, for the current project.
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "人员需求上报")
        val list = next(tools, EmployeeApplyListActivity::class.java)
        assertEquals("p1", list.intent.getStringExtra("projectId"))
        awaitMain { list.window.decorView.withText("2026-10") != null }

        list.mAddIv.performClick()
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EmployeeApplyEditActivity::class.java, started).setup().get()
        edit.tv_confrim.performClick()
        assertEquals("请选择计划月份", ShadowToast.getTextOfLatestToast())
        edit.ll_month.performClick()
        idleFor(10)
        clickText(::dialogView, "确定")
        edit.tv_add.performClick()
        edit.pickFor(EmployeeApplySubEditActivity::class.java) { sub ->
            val person = sub.supportFragmentManager.fragments.first { it is EmployeeApplyEditFragment }.view!!
            person.tv_major.setText("机电")
            person.tv_count.setText("3")
            person.ll_post_name.performClick()
            idleFor(10)
            clickText(::dialogView, "总监代表")
            clickText(::dialogView, "确定")
            person.ll_time.performClick()
            idleFor(10)
            clickText(::dialogView, "确定")
            clickText({ sub.window.decorView }, "保存")
        }
        edit.et_reason.setText("机电安装进场")
        edit.tv_confrim.performClick()
        awaitMain { edit.isFinishing }

        val stored = server.server.state.rows("personnelDemands").last()
        assertEquals("机电安装进场", stored.get("remark").asString)
        val person = stored.getAsJsonArray("peopleInfo")[0].asJsonObject
        assertEquals("总监代表", person.get("postName").asString)
        assertEquals(3, person.get("number").asInt)
        shadowOf(list).receiveResult(started, shadowOf(edit).resultCode, null)
        awaitMain { list.window.decorView.withText(stored.get("day").asString) != null }
        assertTrue(visibleTexts(list.window.decorView).contains("3"))
    }
}
