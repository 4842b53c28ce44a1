/*
 * Exercises the Project tab on the home screen and the detail pages it opens, all against the stub
 * server as one user. The first test reads the project header and problem totals, then opens the
 * problem statistics, the work ledger and its export, and the contribution page, each built from
 * the intent the tab started. The second test reworks the server's workType dictionary and blanks
 * the contract dates and district. It checks that the ledger still shows the app's eight rows in
 * the app's order, and that a user with no project gets the 暂无项目 title. BaseConstant.projectId is
 * reset before each home screen is built, because it is shared static state.
 */
package com.vellevex.project

import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.ui.activity.ContributionActivity
import com.vellevex.project.ui.activity.ProblemStatisticsDetailActivity
import com.vellevex.project.ui.activity.WorkLedgerActivity
import com.vellevex.project.ui.adapter.ProblemProportionAdapter
import com.vellevex.project.ui.adapter.StandingBookAdapter
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_contribution.tv_current_month_people
import kotlinx.android.synthetic.main.activity_contribution.tv_last_month_people
import kotlinx.android.synthetic.main.activity_contribution.tv_time1
import kotlinx.android.synthetic.main.activity_problem_statistics_detail.*
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: the Project tab shows the default project and the server's counts; the details pages its problem totals, work ledger (exported) and scores. */
@RunWith(RobolectricTestRunner::class)
class ProjectDashboardTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun dashboardAndProblemDetails() {
        BaseConstant.projectId = ""
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
        val proportion = fragment.mRecyclerProblemProportion.adapter as ProblemProportionAdapter
        awaitMain { proportion.items.isNotEmpty() }

        assertEquals("滨江花园住宅小区一期工程", fragment.tv_project_name.text.toString())
        assertEquals("施工阶段", fragment.tv_project_stage.text.toString())
        assertEquals("江城建筑设计院", fragment.tv_design.text.toString())
        // The first entry is the total, so it equals the sum of the categories: 1 + 2 = 3.
        assertEquals(listOf("问题总数" to 3, "安全" to 1, "质量" to 2), proportion.items.map { it.name to it.num })

        fragment.tv_problem_detail.performClick()
        val intent = shadowOf(home).nextStartedActivity
        val detail = Robolectric.buildActivity(ProblemStatisticsDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.recycler_total_statistics.adapter!!.itemCount > 0 }
        // Robolectric does not lay this list out by itself; measuring and laying it out makes it
        // bind rows whose texts can be read.
        detail.recycler_total_statistics.measure(0, 0)
        detail.recycler_total_statistics.layout(0, 0, 1080, 1920)
        val texts = visibleTexts(detail.recycler_total_statistics)
        assertTrue(texts.toString(), texts.containsAll(listOf("安全问题", "质量问题", "整改中", "合格", "不合格")))

        fragment.tv_work_ledger_detail.performClick()
        val ledger = Robolectric.buildActivity(WorkLedgerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { visibleTexts(laidOut(ledger.window.decorView)).contains("李娜") }
        assertTrue(visibleTexts(ledger.window.decorView).contains("张伟"))
        ledger.findViewById<View>(R.id.mEditTv).performClick()
        // The export starts the next activity only after the file is ready, so the test waits for
        // it.
        awaitMain { shadowOf(ledger).peekNextStartedActivity() != null }
        val file = shadowOf(ledger).nextStartedActivity.getSerializableExtra("DownloadInfoRsp") as DownloadInfoRsp
        // The file the server stored is named after the ledger and the project's short name.
        assertEquals("工作台账滨江花园.json", server.server.state.find("files", "id", file.fileId!!)!!.str("name"))

        fragment.tv_kpi_detail.performClick()
        val kpi = Robolectric.buildActivity(ContributionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { kpi.tv_last_month_people.text.isNotEmpty() && kpi.tv_current_month_people.text.isNotEmpty() }
        assertEquals("2024-05", kpi.tv_time1.text.toString())
        // The left value is the current month's count and the right one the last month's, each in
        // its own label.
        assertEquals("本月在岗 1 人" to "本月在岗 2 人", kpi.tv_current_month_people.text.toString() to kpi.tv_last_month_people.text.toString())
    }

    @Test
    fun ledgerKeepsItsEightRowsAndNoProjectShowsNone() {
        val state = server.server.state
        // The server counts its work types in reverse, without 方案审核及审批 and with one the app does not know.
        val dictionaries = state.root.getAsJsonObject("dictionaries")
        // Adding under the same key replaces the old array, so the app only ever sees the
        // reordered list.
        dictionaries.add("workType", JsonArray().apply {
            dictionaries.getAsJsonArray("workType").reversed().filter { it.asJsonObject.str("code") != "6" }.forEach { add(it) }
            add(JsonObject().apply { addProperty("code", "9"); addProperty("name", "监理日志") })
        })
        // No contract period and no district: neither is shown as a value.
        state.find("projects", "id", "p1")!!.apply { addProperty("contractStartTime", 0); addProperty("contractEndTime", 0); addProperty("town", "") }
        BaseConstant.projectId = ""
        AppPrefsUtils.putString("token", state.issueToken("u1"))
        var home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
        val ledger = fragment.mRecyclerStandingBook.adapter as StandingBookAdapter
        awaitMain { ledger.items.isNotEmpty() }
        // A zero contract time shows 暂未设置 for both the period and the day count, and the empty
        // district is left out of the address.
        assertEquals(listOf("暂未设置", "暂未设置", "湖北省 / 武汉市 / 沿江大道88号"),
                listOf(fragment.tv_nego_during, fragment.tv_nego_days, fragment.tv_address).map { it.text.toString() })
        // The rows keep the app's own order and count; the work type the server dropped still
        // shows with 0, and code 9 gets no row.
        assertEquals(listOf("工程进展" to "0", "现场问题" to "3", "现场巡视" to "1", "旁站" to "1", "材料验收及见证" to "0",
                "验收或平行检验" to "0", "方案审核及审批" to "0", "其他工作" to "0"), ledger.items.map { it.name to it.value })
        // A row the server left out keeps its own colour; the others take the server's.
        assertEquals(listOf("#999999", "#D74830", "#D74830", "#999999"), listOf(0, 2, 6, 7).map { ledger.items[it].color })

        // 王强 works on no project: the tab says so and no project becomes current.
        BaseConstant.projectId = ""
        // u3 has no project, so a fresh home screen is built with u3's token.
        AppPrefsUtils.putString("token", state.issueToken("u3"))
        home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val title = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().view!!.findViewById<TextView>(R.id.mTitleTv)
        awaitMain { title.text.toString() == "暂无项目" }
        assertEquals("暂无项目", title.text.toString())
        // With no project available, projectId stays empty.
        assertEquals("", BaseConstant.projectId)
    }
}
