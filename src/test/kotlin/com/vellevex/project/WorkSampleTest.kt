package com.vellevex.project

import android.os.Looper
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListActivity
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListAdapter
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.fragment_apply_module_list.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J59: 工作履职样本 lists the company's admitted samples, newest first, narrowed by work type; and the user's applications. */
@RunWith(RobolectricTestRunner::class)
class WorkSampleTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun samplesByWorkType() {
        val screen = Robolectric.buildActivity(ApplyModuleListActivity::class.java, openTile(workbench(server, "u1"), "工作履职样本")).setup().get()
        val (company, mine) = listOf("2", "1").map { type ->
            screen.supportFragmentManager.fragments.filterIsInstance<ApplyModuleListFragment>().first { it.arguments!!.getString("type") == type }.view!!
        }
        fun rows(list: android.view.View) = (list.rc_list.adapter as ApplyModuleListAdapter).data.map { it.projectName to it.category }
        awaitMain { rows(company).size == 2 && rows(mine).size == 2 }
        assertEquals(listOf("光谷学校" to "混凝土", "滨江花园" to "脚手架"), rows(company))

        company.ll_work_type.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(::dialogView, "现场问题")
        clickText(::dialogView, "确定")
        awaitMain { rows(company).size == 1 }
        assertEquals(listOf("滨江花园" to "脚手架"), rows(company))
    }
}
