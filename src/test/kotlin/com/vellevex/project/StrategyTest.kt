package com.vellevex.project

import android.Manifest
import android.support.v7.widget.RecyclerView
import android.view.View
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.ui.adapter.ProjectCloudAdapter
import com.vellevex.project.ui.fragment.StrategyFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_startegy.*
import kotlinx.android.synthetic.main.home_page_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

/** The month [ago] months before now, as the app reads "this month" and "last month" from the clock. */
fun monthAgo(ago: Int): Calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -ago) }

fun yearMonth(month: Calendar): String = SimpleDateFormat("yyyy-MM").format(month.time)

/**
 * Opens the Strategy tab (third of five) signed in as u1 and waits for its sections to load. The seed's
 * contributions of 2026-12 and 2026-11, its appraisal of 2026-11 and its leaver are first moved to this
 * month, last month and this year.
 */
fun openStrategy(server: ServerRule): StrategyFragment {
    val state = server.server.state
    for (devote in state.rows("devotes")) monthAgo(12 - devote.get("month").asInt).let {
        devote.addProperty("year", it.get(Calendar.YEAR))
        devote.addProperty("month", it.get(Calendar.MONTH) + 1)
    }
    state.find("appraisals", "accessTime", "2026-11")!!.addProperty("accessTime", yearMonth(monthAgo(1)))
    state.rows("leavers").forEach { it.addProperty("leaveTime", "${monthAgo(0).get(Calendar.YEAR)}-01-01") }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
    AppPrefsUtils.putInt("bottom_menu", 5)
    val page = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
    page.mContainer.currentItem = 2
    idleFor(500)
    val strategy = page.supportFragmentManager.fragments.filterIsInstance<StrategyFragment>().single()
    awaitMain { strategy.tv_human_now.text.isNotEmpty() && strategy.recycler_project_cloud.adapter != null }
    return strategy
}

/** J65: the Strategy tab fills its sections from the company's data; switching org reloads its projects. */
@RunWith(RobolectricTestRunner::class)
class StrategyTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theDashboardShowsTheCompanyAndSwitchesOrg() {
        val strategy = openStrategy(server)
        val lastMonth = monthAgo(1)
        val period = "${yearMonth(lastMonth)}-01 至 ${yearMonth(lastMonth)}-${lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH)}"
        // the company's own load covers the sections until it is answered
        awaitMain { visibleTexts(strategy.view!!).containsAll(listOf("工程部", "设计单位", period)) }
        val texts = visibleTexts(strategy.view!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("工程部", "设计单位", period)))
        assertEquals(listOf("2", "0", "1"), listOf(strategy.tv_human_now, strategy.tv_human_new, strategy.tv_human_old).map { it.text.toString() })
        assertEquals("1", (strategy.recycler_project_cloud.adapter as ProjectCloudAdapter).data[0].numberSupervision)

        strategy.view!!.findViewById<View>(R.id.mSwitchTv).performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val orgs = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler)
        orgs.measure(0, 0)
        orgs.layout(0, 0, 1080, 1920)
        orgs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { (strategy.recycler_project_cloud.adapter as ProjectCloudAdapter).data[0].integrationSeveral == "1" }
        assertEquals("造价部", strategy.view!!.findViewById<android.widget.TextView>(R.id.mTitleTv).text.toString())
        assertEquals("0", (strategy.recycler_project_cloud.adapter as ProjectCloudAdapter).data[0].numberSupervision)
    }

    /** The month's contribution ranking reads down two columns, numbered so; average, highest and lowest are the month's. */
    @Test
    fun theRankingReadsDownTwoColumns() {
        server.server.state.list("devotes").add(com.google.gson.JsonParser.parseString("""{"userId": "u3", "year": 2026, "month": 12, "score": 85}"""))
        val strategy = openStrategy(server)
        val grid = strategy.recycler_emloyees_rank
        awaitMain { grid.childCount == 3 }
        assertEquals(listOf(listOf("1", "张伟", "88"), listOf("3", "李娜", "81"), listOf("2", "王强", "85")),
                (0 until 3).map { i -> listOf(R.id.tv_num, R.id.tv_name, R.id.tv_score).map { grid.getChildAt(i).findViewById<android.widget.TextView>(it).text.toString() } })
        assertEquals(listOf("84.7", "88.0", "81.0"), listOf(strategy.tv_average, strategy.tv_highest, strategy.tv_lowest).map { it.text.toString() })
    }

    /** The exam coverage chart puts each year's point under that year's label. */
    @Test
    fun examCoveragePointsSitUnderTheirYears() {
        server.server.state.list("exams").add(com.google.gson.JsonParser.parseString("""{"userId": "u1", "name": "监理规范考试", "examType": "专业能力", "type": "线下", "time": "2025-06-12", "site": "公司三楼", "score": 80, "passingGrade": 60, "state": "已考"}"""))
        val chart = openStrategy(server).line_chart_exam
        awaitMain { chart.data != null }
        assertEquals(listOf("2025", "2026"), chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { chart.xAxis.valueFormatter.getFormattedValue(set.getEntryForIndex(it).x, chart.xAxis) } })
    }
}
