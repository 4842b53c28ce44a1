package com.vellevex.project

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.vellevex.project.ui.activity.PersonalKPIActivity
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_kpi_personal.*
import org.robolectric.Robolectric
import java.time.YearMonth

/** The path of the contribution tests. */
object ContributionPath {
    /**
     * u1's scores put in the clock's month, which the screen opens on (p1 86, p2 70, with their items), and the month
     * before (p1 80); then Workbench → 我的贡献值 as u1, once it shows the user's name.
     */
    fun openContribution(server: ServerRule): PersonalKPIActivity {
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
        return kpi
    }
}
