package com.vellevex.project

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.PersonalKPIActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_kpi_personal.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth

/** J55: 我的贡献值 shows the user's monthly scores and, for the month, each project's score and items. */
@RunWith(RobolectricTestRunner::class)
class ContributionTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun monthScoresPerProject() {
        // the screen opens on the clock's month: the scores are put in that month and the one before
        val now = YearMonth.now()
        val last = now.minusMonths(1)
        server.server.state.root.add("devotes", JsonParser.parseString("""[
            {"userId": "u1", "year": ${last.year}, "month": ${last.monthValue}, "projectId": "p1", "score": 80},
            {"userId": "u1", "year": ${now.year}, "month": ${now.monthValue}, "projectId": "p1", "score": 86,
             "items": [{"evaluationValue": "日常巡视", "weight": "50", "score": "46"}]},
            {"userId": "u1", "year": ${now.year}, "month": ${now.monthValue}, "projectId": "p2", "score": 70,
             "items": [{"evaluationValue": "资料归档", "weight": "50", "score": "30"}]}]""") as JsonArray)
        val kpi = Robolectric.buildActivity(PersonalKPIActivity::class.java, openTile(workbench(server, "u1"), "我的贡献值")).setup().get()
        awaitMain { kpi.tv_nick_name.text.toString() == "张伟" }
        assertEquals(listOf("156", "80"), listOf(kpi.tv_value1_text2.text.toString(), kpi.tv_value1_text4.text.toString()))
        awaitMain { visibleTexts(kpi.rc_history).contains("资料归档") }
        clickText({ kpi.rc_history }, "滨江花园【2】")
        awaitMain { visibleTexts(kpi.rc_history).contains("日常巡视") }
        assertTrue(visibleTexts(kpi.rc_history).containsAll(listOf("86", "46")))
    }
}
