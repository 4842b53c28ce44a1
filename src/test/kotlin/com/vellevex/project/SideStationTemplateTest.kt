/*
 * Drives a new side-station work record through its editor against the stub server, then checks
 * what the save stored. The category comes from the template list. The chosen template's form
 * screen is saved, after which the form's field shows in the editor. Area, both times and the
 * content are then filled before confirming. Each nested screen is driven inside a pickFor block,
 * so the clicks follow the order in which the editor opens those screens.
 */
package com.vellevex.project

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickArea
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.ProjectModuleActivity
import com.vellevex.project.ui.activity.ProjectModuleCategoryActivity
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

/** J26: a side-station record takes its category from the work templates; a template with a form fills it in first. */
@RunWith(RobolectricTestRunner::class)
class SideStationTemplateTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun templateFormGoesWithTheRecord() {
        val state = server.server.state
        val edit = newWorkRecord(state, "旁站")

        edit.findViewById<View>(R.id.ll_category_parent_layout).performClick()
        // Picking the template by its shown name sets the editor's category label, which is
        // checked before the form screen is handled.
        edit.pickFor(ProjectModuleCategoryActivity::class.java) { templates -> clickText({ templates.window.decorView }, "混凝土浇筑") }
        assertEquals("混凝土浇筑", edit.findViewById<TextView>(R.id.tv_category_parent).text.toString())
        // The form is saved only once its field is shown, so the save does not run before the
        // template's form has loaded.
        edit.pickFor(ProjectModuleActivity::class.java) { form ->
            awaitMain { form.window.decorView.withText("坍落度(mm)") != null }
            form.findViewById<View>(R.id.btn_save).performClick()
        }
        awaitMain { edit.window.decorView.withText("坍落度(mm)") != null }

        edit.findViewById<View>(R.id.ll_area_layout).performClick()
        edit.pickArea("3号楼")
        edit.findViewById<View>(R.id.ll_start_time_layout).performClick()
        // Each time picker is accepted with the value it opens on.
        clickText(::dialogView, "确定")
        edit.findViewById<View>(R.id.ll_end_time_layout).performClick()
        clickText(::dialogView, "确定")
        edit.findViewById<EditText>(R.id.et_project_content).setText("三层楼板混凝土浇筑，振捣密实")
        edit.findViewById<View>(R.id.tv_confrim).performClick()
        // Waiting for a third row and then taking the last one relies on the new record being
        // added after the rows already held by the server.
        awaitMain { state.rows("works").size == 3 }
        val saved = state.rows("works").last()
        // The category is stored as the template's id "t1", not as the name shown in the editor.
        assertEquals(listOf("2", "t1"), listOf("workType", "category").map { saved.str(it) })
        // The template form's values are sent with the record, checked by id and in order.
        assertEquals(listOf("f1", "f2"), saved.getAsJsonArray("workAssemblyValueVOS").map { it.asJsonObject.str("id") })
    }
}
