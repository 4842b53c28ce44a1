/*
 * Drives the node-acceptance screens against the stub server through three paths: an acceptor
 * judging a check, the ledger export, and a new application made from the project's tools menu.
 * Each screen is opened from the intent the previous one started, and pickFor runs a picker screen
 * and returns its result. The tests check required-field toasts before submitting, then read the
 * stored nodeChecks or files rows from the server state. The helper all flattens a view tree so
 * the option lists of each row can be reached by position.
 */
package com.vellevex.project

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckDetailActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckModuleCategoryActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckStartActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import kotlinx.android.synthetic.main.activity_point_check_detail.*
import kotlinx.android.synthetic.main.activity_point_check_start.ll_apply_check_time
import kotlinx.android.synthetic.main.activity_point_check_start.ll_category
import kotlinx.android.synthetic.main.activity_point_check_start.ll_dept
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J40: Workbench → 节点验收 lists the checks waiting for the acceptor; a check is judged row by row, given a verdict and signed. */
@RunWith(RobolectricTestRunner::class)
class NodeAcceptanceTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun acceptANode() {
        val list = Robolectric.buildActivity(PointCheckListActivity::class.java, openTile(workbench(server, "u1"), "节点验收")).setup().get()
        clickText({ list.window.decorView }, "主体结构验收")
        // The detail screen is started for a result, so its intent is read from the list's next
        // started-for-result activity.
        val detail = Robolectric.buildActivity(PointCheckDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        awaitMain { detail.ll_weidgts_layout.withText("保护层厚度满足要求") != null }
        assertEquals("李娜", detail.tv_apply_name.text.toString())

        // Each rc_list under the widget layout holds one row's options. Tapping the first option
        // in each row judges every row.
        for (options in all(detail.ll_weidgts_layout).filter { it.id == com.vellevex.project.R.id.rc_list }) {
            // Each row's options load on their own, so the test waits until each list has
            // children.
            awaitMain { (options as RecyclerView).childCount > 0 }
            (options as RecyclerView).getChildAt(0).performClick()
        }
        detail.tv_submit.performClick()
        // The verdict is checked before submission, so the toast appears without any server call.
        assertEquals("请选择验收结果", ShadowToast.getTextOfLatestToast())
        detail.tv_result.performClick()
        // The short idle lets the verdict dialog appear before its texts are searched.
        idleFor(10)
        clickText(::dialogView, "验收通过")
        clickText(::dialogView, "确定")
        detail.et_remark.setText("钢筋工程符合要求")
        // Submitting before the signature picture has loaded would send no signature, so the test
        // waits for a bitmap.
        awaitMain { detail.mSignatrueIv.drawable is BitmapDrawable }
        detail.tv_submit.performClick()
        awaitMain { detail.isFinishing }

        val stored = server.server.state.find("nodeChecks", "id", "nc1")!!
        // "6" is the status the server stores for an accepted check, and results[1] is the second
        // judged row.
        assertEquals("6", stored.get("status").asString)
        assertEquals("钢筋工程符合要求", stored.get("ysRemark").asString)
        assertEquals("s1", stored.get("ysSignatureId").asString)
        assertEquals("1", stored.getAsJsonArray("results")[1].asJsonObject.get("ysResult").asString)
    }

    @Test
    fun exportTheLedger() {
        val list = Robolectric.buildActivity(PointCheckListActivity::class.java, openTile(workbench(server, "u1"), "节点验收")).setup().get()
        awaitMain { list.window.decorView.withText("主体结构验收") != null }
        // On this list, opened from the workbench tile, mShareIV exports the ledger.
        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        assertEquals("节点验收台账.json", exportedName(list))
        // The newest files row holds the exported ledger, and its content has exactly one check.
        val row = server.server.state.rows("files").last().getAsJsonArray("content").single().asJsonObject
        assertEquals(listOf("滨江花园", "李娜", "待验收"), listOf("项目", "申请人", "状态").map { row.get(it).asString })
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun applyForANode() {
        // Project tab → 工具箱 → 节点验收 lists the user's applications in the project; + starts one.
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "节点验收")
        val list = next(tools, PointCheckListActivity::class.java)
        // On this path, reached through the tools menu, the same view id starts a new application
        // for a result that the test hands back later.
        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val start = open(PointCheckStartActivity::class.java, started)
        start.findViewById<View>(com.vellevex.project.R.id.tv_submit).performClick()
        assertEquals("请选择节点类型", ShadowToast.getTextOfLatestToast())

        start.ll_category.performClick()
        // Picking the category leads straight into the module picker, so the two pickFor calls
        // must run in this order.
        start.pickFor(PointCheckModuleCategoryActivity::class.java) { clickText({ it.window.decorView }, "地基基础验收") }
        start.pickFor(PointCheckModuleActivity::class.java) { module ->
            awaitMain { module.window.decorView.withText("持力层土质与勘察报告一致") != null }
            // The option lists are ordered as all lists them, depth-first. option(n) is the first
            // option of the n-th list, or null if it is not laid out.
            fun option(row: Int): View? = all(module.window.decorView).filter { it.id == com.vellevex.project.R.id.rc_list }
                    .map { it as RecyclerView }.getOrNull(row)?.getChildAt(0)
            option(0)!!.performClick()
            idleFor(100) // laid out again, as before a person's next tap
            option(0)!!.performClick() // tapping the chosen option again keeps it chosen
            clickText({ module.window.decorView }, "保存")
            // Row 1 was never chosen, so the toast names its sequence number 2.
            assertEquals("基槽检查中序号为 2 的内容为必选项，请选择", ShadowToast.getTextOfLatestToast())
            option(1)!!.performClick()
            clickText({ module.window.decorView }, "保存")
            awaitMain { module.isFinishing }
        }
        start.ll_dept.performClick()
        idleFor(10)
        clickText(::dialogView, "工程部")
        clickText(::dialogView, "确定")
        start.ll_apply_check_time.performClick()
        idleFor(10)
        // The date dialog is confirmed without any change, so the form keeps the dialog's starting
        // time.
        clickText(::dialogView, "确定")
        start.findViewById<View>(com.vellevex.project.R.id.tv_submit).performClick()
        awaitMain { start.isFinishing }

        // The new application is the last nodeChecks row.
        val stored = server.server.state.rows("nodeChecks").last()
        // u1 is both applicant and handler here, and the signature id comes from the seeded user.
        assertEquals(listOf("1", "p1", "u1", "u1", "工程部", "s1"),
                listOf("nodeType", "projectId", "applicantId", "handlerId", "orgId", "sqSignatureId").map { stored.get(it).asString })
        assertEquals(listOf("合格", "合格"), stored.getAsJsonArray("results").map { it.asJsonObject.get("zjResultName").asString })
        // Returning RESULT_OK to the list with the saved intent makes it load again and show the
        // new check.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, Intent())
        awaitMain { list.window.decorView.withText("地基基础验收") != null }
    }

    /**
     * Pre-order: a view comes before its children, and children come in index order. Non-groups
     * add only themselves.
     */
    private fun all(view: View): List<View> = listOf(view) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
