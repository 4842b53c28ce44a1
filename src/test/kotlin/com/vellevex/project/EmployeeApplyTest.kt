/*
 * Exercises the personnel-demand screens. The first test opens the list from the project's tools
 * menu and adds a demand through the editor and its person sub-editor. It then checks the stored
 * row and hands the editor's result back to the list. The second presses save at each stage and
 * checks the refusals in order: month, people, each person's fields, then reason; no row is
 * stored. The third moves a seeded demand to the current month, opens the list from the workbench,
 * and checks the exported file's name and row.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.tools.KPITool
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
        // The list receives the current project's id p1 through its intent.
        assertEquals("p1", list.intent.getStringExtra("projectId"))
        // Waiting for a seeded row's month means the list has loaded before the add.
        awaitMain { list.window.decorView.withText("2026-10") != null }

        list.mAddIv.performClick()
        // The intent is kept so the editor's result can be handed back to the list later.
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(EmployeeApplyEditActivity::class.java, started).setup().get()
        edit.tv_confrim.performClick()
        // With nothing entered, the month is the first field checked.
        assertEquals("请选择计划月份", ShadowToast.getTextOfLatestToast())
        edit.ll_month.performClick()
        // idleFor(10) runs between opening a picker and clicking in it, so the dialog is there to
        // be found.
        idleFor(10)
        // 确定 accepts the month the picker opens on.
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
            // 保存 returns the completed person to the editor.
            clickText({ sub.window.decorView }, "保存")
        }
        edit.et_reason.setText("机电安装进场")
        edit.tv_confrim.performClick()
        awaitMain { edit.isFinishing }

        // last() takes the newest row, the one just saved.
        val stored = server.server.state.rows("personnelDemands").last()
        assertEquals("机电安装进场", stored.get("remark").asString)
        val person = stored.getAsJsonArray("peopleInfo")[0].asJsonObject
        assertEquals("总监代表", person.get("postName").asString)
        // The count typed as the text 3 is stored as the number 3.
        assertEquals(3, person.get("number").asInt)
        shadowOf(list).receiveResult(started, shadowOf(edit).resultCode, null)
        // After the result, the list shows the saved demand under the month from its day field.
        awaitMain { list.window.decorView.withText(stored.get("day").asString) != null }
        assertTrue(visibleTexts(list.window.decorView).contains("3"))
    }

    @Test
    fun demandRefusedUntilEachPersonIsComplete() {
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "人员需求上报")
        val list = next(tools, EmployeeApplyListActivity::class.java)
        awaitMain { list.window.decorView.withText("2026-10") != null }
        // This is the row count before the refused attempts; the end of the test checks that it is
        // unchanged.
        val stored = server.server.state.rows("personnelDemands").size
        list.mAddIv.performClick()
        val edit = Robolectric.buildActivity(EmployeeApplyEditActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        edit.ll_month.performClick()
        idleFor(10)
        clickText(::dialogView, "确定")
        edit.tv_confrim.performClick()
        // With a month set but no person added, the people list is checked next.
        assertEquals("请添加需求人员信息", ShadowToast.getTextOfLatestToast())

        // Each person's fields are checked in order, the person named by place.
        edit.tv_add.performClick()
        edit.pickFor(EmployeeApplySubEditActivity::class.java) { sub ->
            fun save(): String? { clickText({ sub.window.decorView }, "保存"); return ShadowToast.getTextOfLatestToast() }
            fun person(i: Int) = sub.supportFragmentManager.fragments.filterIsInstance<EmployeeApplyEditFragment>()[i].view!!
            fun pick(row: View, option: String?) { row.performClick(); idleFor(10); option?.let { clickText(::dialogView, it) }; clickText(::dialogView, "确定") }
            // Each refusal names the person by place, 人员1 for the first, and the fields are
            // checked as major, post, count, then time.
            assertEquals("人员1: 计划专业不能为空！", save())
            person(0).tv_major.setText("土建")
            assertEquals("人员1: 增员职位不能为空！", save())
            pick(person(0).ll_post_name, "总监代表")
            // The count is cleared so that its check is reached even if the field starts filled.
            person(0).tv_count.setText("")
            assertEquals("人员1: 增员人数不能为空！", save())
            person(0).tv_count.setText("2")
            assertEquals("人员1: 计划进场时间不能为空！", save())
            pick(person(0).ll_time, null)
            // The sub-editor's own tv_add adds a second person form, which is checked as 人员2.
            sub.findViewById<View>(com.vellevex.project.R.id.tv_add).performClick()
            idleFor(10)
            assertEquals("人员2: 计划专业不能为空！", save())
            person(1).tv_major.setText("安全")
            pick(person(1).ll_post_name, "总监代表")
            person(1).tv_count.setText("1")
            pick(person(1).ll_time, null)
            // Both people are complete, so the save passes and the sub-editor finishes.
            save()
            awaitMain { sub.isFinishing }
        }
        edit.tv_confrim.performClick()
        // The people are now accepted, and the reason is the last required field.
        assertEquals("请输入增员理由", ShadowToast.getTextOfLatestToast())
        // None of the refused attempts stored a row.
        assertEquals(stored, server.server.state.rows("personnelDemands").size)
    }

    @Test
    fun exportTheMonthsDemands() {
        // Workbench → 人员需求 lists the current month's demands in the user's projects; the export holds their people.
        server.server.state.find("personnelDemands", "id", "pd1")!!.addProperty("day", KPITool.getCurrentMonth())
        val list = open(EmployeeApplyListActivity::class.java, openTile(workbench(server, "u1"), "人员需求"))
        awaitMain { list.window.decorView.withText(KPITool.getCurrentMonth()) != null }
        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        // The export is named 人员需求 followed by the current month and .json.
        assertEquals("人员需求${KPITool.getCurrentMonth()}.json", exportedName(list))
        // The exported file is read back from the stub server's files table; single fails unless
        // its content has exactly one row.
        val row = server.server.state.rows("files").last().getAsJsonArray("content").single().asJsonObject
        // The row's 项目, 岗位 and 人数 columns hold the demand's project, post and count.
        assertEquals(listOf("滨江花园", "监理员", "2"), listOf("项目", "岗位", "人数").map { row.get(it).asString })
    }
}
