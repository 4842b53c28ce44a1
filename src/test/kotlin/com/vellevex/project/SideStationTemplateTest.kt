package com.vellevex.project

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.AreaListActivity
import com.vellevex.project.ui.activity.ProjectModuleActivity
import com.vellevex.project.ui.activity.ProjectModuleCategoryActivity
import com.vellevex.project.ui.activity.ProjectWorkActivity
import com.vellevex.project.ui.activity.ProjectWorkEditActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.awaitStarted
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        AppPrefsUtils.putString("token", state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        awaitMain { BaseConstant.projectId == "p1" && BaseConstant.hasAddPermission() }
        clickText({ home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().mRecycler }, "旁站")
        val list = Robolectric.buildActivity(ProjectWorkActivity::class.java, awaitStarted(ProjectWorkActivity::class.java)).setup().get()
        list.findViewById<View>(R.id.mAddIv).performClick()
        val edit = Robolectric.buildActivity(ProjectWorkEditActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()

        edit.findViewById<View>(R.id.ll_category_parent_layout).performClick()
        edit.pickFor(ProjectModuleCategoryActivity::class.java) { templates -> clickText({ templates.window.decorView }, "混凝土浇筑") }
        assertEquals("混凝土浇筑", edit.findViewById<TextView>(R.id.tv_category_parent).text.toString())
        edit.pickFor(ProjectModuleActivity::class.java) { form ->
            awaitMain { form.window.decorView.withText("坍落度(mm)") != null }
            form.findViewById<View>(R.id.btn_save).performClick()
        }
        awaitMain { edit.window.decorView.withText("坍落度(mm)") != null }

        edit.findViewById<View>(R.id.ll_area_layout).performClick()
        edit.pickFor(AreaListActivity::class.java) { areas ->
            awaitMain { areas.window.decorView.withText("3号楼") != null }
            rowWithText(areas.window.decorView, "3号楼").findViewById<CheckBox>(com.vellevex.base.R.id.checkBox).performClick()
            areas.findViewById<View>(R.id.tv_commit).performClick()
        }
        edit.findViewById<View>(R.id.ll_start_time_layout).performClick()
        clickText(::dialogView, "确定")
        edit.findViewById<View>(R.id.ll_end_time_layout).performClick()
        clickText(::dialogView, "确定")
        edit.findViewById<EditText>(R.id.et_project_content).setText("三层楼板混凝土浇筑，振捣密实")
        edit.findViewById<View>(R.id.tv_confrim).performClick()
        awaitMain { state.rows("works").size == 3 }
        val saved = state.rows("works").last()
        assertEquals(listOf("2", "t1"), listOf("workType", "category").map { saved.str(it) })
        assertEquals(listOf("f1", "f2"), saved.getAsJsonArray("workAssemblyValueVOS").map { it.asJsonObject.str("id") })
    }
}
