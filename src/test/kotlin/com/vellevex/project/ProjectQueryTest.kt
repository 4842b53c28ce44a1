/*
 * Drives the advanced search for inspection records end to end against the stub server. Two
 * records are dated at the start of today and written into server state before the home screen is
 * built, so both the list and the search see them. The test opens the inspection list from the
 * Project tab's grid and submits the query form twice: once refused, once complete. It then reads
 * the result screen's adapter directly, which must hold w3 alone.
 */
package com.vellevex.project

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.bean.ProjectWorkListRsp
import com.vellevex.project.ui.activity.ProjectQueryResultActivity
import com.vellevex.project.ui.activity.ProjectQuerysActivity
import com.vellevex.project.ui.activity.ProjectWorkActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.awaitStarted
import kotlinx.android.synthetic.main.activity_project_query_result.*
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** J28: advanced search of inspection records: a start time alone is refused; reporter and today's dates find the record made earlier today. */
@RunWith(RobolectricTestRunner::class)
class ProjectQueryTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchByReporterAndTime() {
        // The test seeds this stub server state first and checks the result against it at the end.
        val state = server.server.state
        // Records made at the start of today fall in today picked as both start and end.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // w1 now matches the dates but has reporter u1, so only the reporter choice keeps it out
        // of the result.
        state.find("works", "id", "w1")!!.apply { addProperty("reportId", "u1"); addProperty("startTime", today) }
        // w3 is the one record with reporter u2 and today's start time, and the final assertion
        // expects exactly it.
        state.list("works").add(JsonObject().apply {
            addProperty("id", "w3"); addProperty("projectId", "p1"); addProperty("workType", "1")
            addProperty("content", "巡视基坑支护"); addProperty("reportId", "u2"); addProperty("startTime", today)
        })
        // The token issued for u1 signs the app in before the home screen is built.
        AppPrefsUtils.putString("token", state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // The grid is only clicked once p1 has become the current project.
        awaitMain { BaseConstant.projectId == "p1" }
        clickText({ home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().mRecycler }, "现场巡视")
        val list = Robolectric.buildActivity(ProjectWorkActivity::class.java, awaitStarted(ProjectWorkActivity::class.java)).setup().get()

        // The search icon starts the query form with a plain start, so its intent is taken from
        // nextStartedActivity rather than the for-result queue.
        list.findViewById<View>(R.id.tv_search).performClick()
        val query = Robolectric.buildActivity(ProjectQuerysActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        query.findViewById<View>(R.id.tv_start_time).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        // Confirming the picker unchanged sets the start time, while the end time is still empty.
        clickText(::dialogView, "确定")
        // A submit with only a start time must be refused with the end-time toast.
        query.findViewById<View>(R.id.tv_confrim).performClick()
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast())
        query.findViewById<View>(R.id.tv_end_time).performClick()
        clickText(::dialogView, "确定")
        // The reporter is picked in a dialog list: the name is clicked, then confirmed.
        query.findViewById<View>(R.id.tv_report_name).performClick()
        clickText(::dialogView, "李娜")
        clickText(::dialogView, "确定")
        query.findViewById<View>(R.id.tv_confrim).performClick()

        // The result screen is built from the intent started by the second, complete submit.
        val result = Robolectric.buildActivity(ProjectQueryResultActivity::class.java, shadowOf(query).nextStartedActivity).setup().get()
        val rows = result.recycler.adapter as BaseQuickAdapter<*, *>
        // The adapter fills only after the query response arrives, so its data is awaited before
        // it is compared.
        awaitMain { rows.data.isNotEmpty() }
        assertEquals(listOf("w3"), rows.data.map { (it as ProjectWorkListRsp.Content).id })
    }
}
