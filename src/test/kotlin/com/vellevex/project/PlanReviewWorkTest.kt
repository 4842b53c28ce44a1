/*
 * Fills a new 方案审核及审批 work record step by step and checks the record the server stores. The area
 * comes from the area list started for a result, the time and plan type come from dialogs, and the
 * plan kind comes from CategoryActivity, which is also started for a result. A first submit
 * without a kind is refused, and the second one adds a third row to "works".
 */
package com.vellevex.project

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickArea
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.ui.activity.CategoryActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J26: a plan review (方案审核及审批) needs its plan kind, picked from the kinds of the chosen plan type. */
@RunWith(RobolectricTestRunner::class)
class PlanReviewWorkTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun planKindFromItsType() {
        val state = server.server.state
        val edit = newWorkRecord(state, "方案审核及审批")

        // Each picker opens from its row's click, so the row is clicked before its dialog or
        // activity is worked.
        edit.findViewById<View>(R.id.ll_area_layout).performClick()
        edit.pickArea("3号楼")
        edit.findViewById<View>(R.id.ll_show_time_layout).performClick()
        clickText(::dialogView, "确定")
        edit.findViewById<View>(R.id.ll_category_parent_layout).performClick()
        clickText(::dialogView, "专项施工方案")
        clickText(::dialogView, "确定")
        edit.findViewById<View>(R.id.tv_confrim).performClick()
        // The plan type alone is not enough; with no kind picked, submit is refused with this
        // toast and nothing is stored.
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast())

        // The kinds of 专项施工方案 come from the audit values of its metadata value.
        edit.findViewById<View>(R.id.ll_category_child_layout).performClick()
        // The kinds offered depend on the plan type picked above, so the type has to be set first.
        edit.pickFor(CategoryActivity::class.java) { kinds -> clickText({ kinds.window.decorView }, "深基坑工程") }
        assertEquals("深基坑工程", edit.findViewById<TextView>(R.id.tv_category_child).text.toString())
        edit.findViewById<EditText>(R.id.tv_theme_name).setText("基坑支护专项方案")
        edit.findViewById<EditText>(R.id.et_project_content).setText("方案计算书完整，同意实施")
        edit.findViewById<View>(R.id.ll_examine_layout).performClick()
        clickText(::dialogView, "通过")
        clickText(::dialogView, "确定")
        edit.findViewById<View>(R.id.tv_confrim).performClick()
        // The server already holds two works, so a third row means this submit was stored.
        awaitMain { state.rows("works").size == 3 }
        // The stored record holds codes rather than display names for the work type, category and
        // kind, with auditState "1" after 通过 was picked.
        assertEquals(listOf("6", "ZX", "SJK", "基坑支护专项方案", "1"),
                listOf("workType", "category", "jobType", "title", "auditState").map { state.rows("works").last().str(it) })
    }
}
