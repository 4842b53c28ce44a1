package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckDetailActivity
import com.vellevex.project.ui.activity.PointCheck.activity.PointCheckListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import kotlinx.android.synthetic.main.activity_point_check_detail.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val detail = Robolectric.buildActivity(PointCheckDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        awaitMain { detail.ll_weidgts_layout.withText("保护层厚度满足要求") != null }
        assertEquals("李娜", detail.tv_apply_name.text.toString())

        for (options in all(detail.ll_weidgts_layout).filter { it.id == com.vellevex.project.R.id.rc_list }) {
            awaitMain { (options as RecyclerView).childCount > 0 }
            (options as RecyclerView).getChildAt(0).performClick()
        }
        detail.tv_submit.performClick()
        assertEquals("请选择验收结果", ShadowToast.getTextOfLatestToast())
        detail.tv_result.performClick()
        idleFor(10)
        clickText(::dialogView, "验收通过")
        clickText(::dialogView, "确定")
        detail.et_remark.setText("钢筋工程符合要求")
        detail.tv_submit.performClick()
        awaitMain { detail.isFinishing }

        val stored = server.server.state.find("nodeChecks", "id", "nc1")!!
        assertEquals("6", stored.get("status").asString)
        assertEquals("钢筋工程符合要求", stored.get("ysRemark").asString)
        assertEquals("s1", stored.get("ysSignatureId").asString)
        assertEquals("1", stored.getAsJsonArray("results")[1].asJsonObject.get("ysResult").asString)
    }

    private fun all(view: View): List<View> = listOf(view) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
