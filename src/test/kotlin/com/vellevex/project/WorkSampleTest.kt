package com.vellevex.project

import android.os.Looper
import android.view.View
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.ProjectWorkDetailActivity
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListActivity
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListAdapter
import com.vellevex.project.ui.activity.ApplyModule.activity.ApplyModuleListFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_question_detail_layout.*
import kotlinx.android.synthetic.main.fragment_apply_module_list.view.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

/**
 * J59: 工作履职样本 lists the company's admitted samples, best scored first, narrowed by work type; and the user's applications.
 * A sample opens on its problem or work record; the company's assessor (u1) stars it, and it shows that assessment from then on.
 */
@RunWith(RobolectricTestRunner::class)
class WorkSampleTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @After
    fun restoreScheduler() = RxJavaHooks.setOnIOScheduler(null)

    @Test
    fun samplesByWorkType() {
        val screen = sampleLibrary(server)
        val (companyTab, mineTab) = listOf("2", "1").map { type ->
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ApplyModuleListFragment>().first { it.arguments!!.getString("type") == type }
        }
        val (company, mine) = listOf(companyTab.view!!, mineTab.view!!)
        fun rows(list: android.view.View) = (list.rc_list.adapter as ApplyModuleListAdapter).data.map { it.projectName to it.category }
        awaitMain { rows(company).size == 2 && rows(mine).size == 2 && companyTab.presenter.filterData != null }
        assertEquals(listOf("光谷学校" to "混凝土", "滨江花园" to "脚手架"), rows(company))
        // a sample of a work record (not a problem) opens that record, of its work type
        rowWithText(company.rc_list, "光谷学校").performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(listOf(ProjectWorkDetailActivity::class.java.name, "w2", "s2", "2"),
                listOf(opened.component!!.className) + listOf("id", "simpleId", "workType").map(opened::getStringExtra))

        company.ll_work_type.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(::dialogView, "现场问题")
        clickText(::dialogView, "确定")
        awaitMain { rows(company).size == 1 }
        assertEquals(listOf("滨江花园" to "脚手架"), rows(company))
    }

    @Test
    fun libraryComesBackWhenRecreated() {
        // After a state restore the system re-creates the tab host fragment by itself.
        val screen = Robolectric.buildActivity(ApplyModuleListActivity::class.java, openTile(workbench(server, "u1"), "工作履职样本")).setup()
        awaitMain { visibleTexts(screen.get().window.decorView).contains("样本评定") }
        screen.recreate()
        awaitMain { visibleTexts(screen.get().window.decorView).contains("样本评定") }
    }

    @Test
    fun laterPagesLoadAgainAfterASearch() {
        // Each request is made where it is asked for, so its page is the one asked for and the answers come in order. The tab
        // can ask for its first page twice (its search box reports its empty text too); on threads, the second answer could
        // re-arm load-more while a page was still on its way, and the list then stopped short. A list that never ends its
        // paging fails on its 200th request instead of asking on.
        var asked = 0
        RxJavaHooks.setOnIOScheduler { check(++asked < 200) { "the list keeps asking for pages" }; Schedulers.immediate() }
        // 21 more admitted samples of 滨江花园: the company's library runs to a second page of 20.
        val s1 = server.server.state.find("samples", "id", "s1")!!
        (1..21).forEach { i -> server.server.state.list("samples").add(s1.deepCopy().apply { addProperty("id", "s1-$i"); addProperty("evalScore", 5) }) }
        val screen = sampleLibrary(server)
        val tab = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ApplyModuleListFragment>().first { it.arguments!!.getString("type") == "2" }
        // Laid out tall enough that every row and the load-more footer are bound, as scrolling to the end does.
        fun rows() = tab.view!!.rc_list.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 100000)
            (adapter as ApplyModuleListAdapter).data.size
        }
        awaitMain { rows() == 23 }
        tab.view!!.mSearchWordEt.setText("滨江")
        awaitMain { rows() == 22 }
    }

    @Test
    fun sampleAssessedByTheCompany() {
        val screen = sampleLibrary(server)
        val company = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ApplyModuleListFragment>().first { it.arguments!!.getString("type") == "2" }.view!!
        awaitMain { company.rc_list.withText("滨江花园") != null }
        fun openSample(): QuestionDetailActivity {
            rowWithText(company.rc_list, "滨江花园").performClick()
            val detail = Robolectric.buildActivity(QuestionDetailActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
            awaitMain { detail.tv_apply_name.text.toString() == "李娜" }
            return detail
        }
        val detail = openSample()
        assertEquals("整改闭环", detail.tv_dept_keywords.text.toString())
        detail.tv_submit_apply_module.performClick()
        assertEquals("请评定星级", ShadowToast.getTextOfLatestToast())
        detail.company_star.getChildAt(3).performClick()
        detail.et_company_keywords.setText("可推广")
        detail.et_company_remark.setText("剪刀撑设置规范")
        detail.tv_submit_apply_module.performClick()
        awaitMain { detail.isFinishing }

        val sample = server.server.state.find("samples", "id", "s1")!!
        assertEquals(listOf("8.0", "可推广", "剪刀撑设置规范"), listOf("chiefScore", "chiefKey", "chiefDesc").map(sample::str))
        val again = openSample()
        assertEquals(listOf("可推广", android.view.View.VISIBLE, android.view.View.GONE),
                listOf(again.tv_company_keywords.text.toString(), again.tv_company_keywords.visibility, again.et_company_keywords.visibility))
    }
}

/**
 * u1's sample library once the server has said u1 assesses the company's samples: the tabs are then rebuilt with 样本评定,
 * and when that answer comes after the first layout the list tabs are detached and attached again, with new views and
 * presenters. Views taken before that would show no later load.
 */
private fun sampleLibrary(server: ServerRule): ApplyModuleListActivity {
    val screen = Robolectric.buildActivity(ApplyModuleListActivity::class.java, openTile(workbench(server, "u1"), "工作履职样本")).setup().get()
    awaitMain { visibleTexts(screen.window.decorView).contains("样本评定") }
    return screen
}
