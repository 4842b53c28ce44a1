/*
 * Drives the director's monthly appraisal screens under Robolectric against the stub server,
 * checking both what the screens show and the records the server ends up holding. Each test opens
 * the 绩效评定 tile from the workbench as u1, which builds PerformanceAdjustActivity. The scoring
 * tests then click a person's row, build the edit screen from the intent that was started for a
 * result, and hand the result back so the list reloads. The other tests switch the ViewPager tab
 * and reach the page's fragment through the child fragment managers of the top-level fragments.
 * The server state is read directly to confirm what a submit or a dialog stored.
 */
package com.vellevex.project

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatEditText
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceAdjustActivity
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceRankListFragment
import com.vellevex.project.ui.activity.NewPerformance.activity.PerformanceSystemSubmitFragment
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceEditActivity
import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceScoreRootFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_project_performance_edit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J41: Workbench → 绩效评定 lists the month's appraisals the director makes; scoring the items submits it, the total as the list shows it. */
@RunWith(RobolectricTestRunner::class)
class PerformanceAppraisalTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun scoreAnAppraisal() {
        val adjust = Robolectric.buildActivity(PerformanceAdjustActivity::class.java, openTile(workbench(server, "u1"), "绩效评定")).setup().get()
        clickText({ adjust.window.decorView }, "李娜")
        val started = shadowOf(adjust).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(ProjectPerformanceEditActivity::class.java, started.intent).setup().get()
        // The items load asynchronously, so the test waits for a known item label before reading
        // the month or touching the bars.
        awaitMain { edit.ll_weidgts_layout.withText("资料整理") != null }
        assertEquals("2026-11", edit.tv_month.text.toString())

        // all() collects only shown views, so this waits until both score panels are attached and
        // visible, not merely inflated.
        awaitMain { all(edit.ll_weidgts_layout, SeekBar::class.java).size == 2 }
        // all() walks the tree depth first in child order, so bars[0] is the first item on screen
        // and bars[1] the second.
        val bars = all(edit.ll_weidgts_layout, SeekBar::class.java)
        bars[0].progress = 20
        bars[1].progress = 45
        // the contribution score (80) and the other items (65) at their weight (60%)
        val total = edit.supportFragmentManager.fragments.filterIsInstance<ProjectPerformanceScoreRootFragment>().single().view!!
        // With the bars at 20 and 45, the other items sum to 65, which counts as 65 × 0.6 = 39;
        // adding the contribution's 80 gives 119.
        assertEquals("119", total.findViewById<TextView>(com.vellevex.project.R.id.tv_score).text.toString())
        edit.tv_submit.performClick()
        // The first submit is refused with this toast because the first item sits at 20 and has no
        // written reason; nothing is sent yet.
        assertEquals("旁站到位  打分低于60.0%,请写明原因", ShadowToast.getTextOfLatestToast())
        // The reason goes into the first visible EditText, which pairs with the first item; the
        // second submit then goes through and the screen finishes.
        all(edit.ll_weidgts_layout, EditText::class.java)[0].setText("两次旁站缺位")
        edit.tv_submit.performClick()
        awaitMain { edit.isFinishing }

        val stored = server.server.state.find("performances", "id", "pf1")!!
        // A director's submit stores checkState as the string "0", and each item's score and
        // remark are stored in the same order as the bars.
        assertEquals("0", stored.get("checkState").asString)
        val items = stored.getAsJsonArray("items").map { it.asJsonObject }
        assertEquals(20.0, items[0].get("score").asDouble, 0.01)
        assertEquals("两次旁站缺位", items[0].get("remark").asString)
        assertEquals(45.0, items[1].get("score").asDouble, 0.01)
        // back on the list, the same total
        shadowOf(adjust).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        // The list prints the same total as a decimal, so it waits for "119.0" and not "119".
        awaitMain { adjust.window.decorView.withText("119.0") != null }
    }

    /** Turning the screen loads the appraisal again; the score panels are shown once. */
    @Test
    fun theScorePanelsShowOnceAfterTheScreenTurns() {
        val adjust = Robolectric.buildActivity(PerformanceAdjustActivity::class.java, openTile(workbench(server, "u1"), "绩效评定")).setup().get()
        clickText({ adjust.window.decorView }, "李娜")
        val controller = Robolectric.buildActivity(ProjectPerformanceEditActivity::class.java, shadowOf(adjust).nextStartedActivityForResult.intent).setup()
        awaitMain { controller.get().ll_weidgts_layout.withText("资料整理") != null }
        // recreate() tears down and rebuilds the activity, so the restored fragments and the
        // reload both run; a second add would leave two score root fragments.
        val edit = controller.recreate().get()
        awaitMain { edit.tv_month.text.toString() == "2026-11" }
        // Exactly one score root fragment must survive the rebuild.
        assertEquals(1, edit.supportFragmentManager.fragments.filterIsInstance<ProjectPerformanceScoreRootFragment>().size)
    }

    @Test
    fun keepAnAppraisalOutOfTheRanking() {
        val adjust = adjustOnPage(1)
        // The tab pages are children of the top-level fragments, so the test flattens their child
        // fragment managers to find the rank list.
        val page = adjust.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PerformanceRankListFragment>().single().view!!
        val best = page.findViewById<View>(com.vellevex.project.R.id.rc_list1)
        awaitMain { best.withText("李娜") != null }
        rowWithText(best, "李娜").findViewById<View>(com.vellevex.project.R.id.iv_rank).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing "not in rank" without a remark must be refused by the toast below, and the
        // dialog stays open for the second try.
        dialog.findViewById<View>(com.vellevex.project.R.id.ll_not_in_rank).performClick()
        dialog.findViewById<View>(com.vellevex.project.R.id.tv_sure).performClick()
        assertEquals("请输入不纳入排名原因", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<AppCompatEditText>(com.vellevex.project.R.id.et_remark).setText("本月借调外项目")
        dialog.findViewById<View>(com.vellevex.project.R.id.tv_sure).performClick()

        val stored = server.server.state.find("performances", "id", "pf1")!!
        // The dialog's request is asynchronous, so the test polls the stored record until isRank
        // reads 1.
        awaitMain { stored.get("isRank")?.asInt == 1 }
        assertEquals("本月借调外项目", stored.get("rankDesc").asString)
        // the list reloads and her row, out of the ranking, shows no rank (its in-rank column is the full list's only)
        awaitMain { visibleTexts(rowWithText(best, "李娜")).first() == "-" }
    }

    @Test
    fun exportTheMonthsAppraisals() {
        val adjust = adjustOnPage(0)
        awaitMain { adjust.window.decorView.withText("李娜") != null }
        adjust.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        // The exported file's name is the screen title followed by the month, with a .json
        // extension.
        assertEquals("绩效评定2026-11.json", exportedName(adjust))
    }

    @Test
    fun exportTheMonthsAppraisalsAfterTheScreenTurns() {
        // The controller is kept so that recreate() can be called on the same activity.
        val controller = Robolectric.buildActivity(PerformanceAdjustActivity::class.java, openTile(workbench(server, "u1"), "绩效评定")).setup()
        awaitMain { controller.get().window.decorView.withText("李娜") != null }
        // turning the screen builds the tabs again; the month tab still reports the month
        val adjust = controller.recreate().get()
        awaitMain { adjust.window.decorView.withText("李娜") != null }
        adjust.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        assertEquals("绩效评定2026-11.json", exportedName(adjust))
    }

    @Test
    fun unscoredAppraisalsLeftToTheSystem() {
        val adjust = adjustOnPage(2)
        val page = adjust.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PerformanceSystemSubmitFragment>().single().view!!
        awaitMain { visibleTexts(page).contains("滨江花园") }
        // The system-submit page shows each project with its lead, its head count and how many
        // were submitted by default.
        assertTrue(visibleTexts(page).containsAll(listOf("负责人：张伟", "项目人数：1", "系统默认提交人数：1")))
    }

    /** Workbench → 绩效评定 as u1, on the tab of that index. */
    private fun adjustOnPage(index: Int): PerformanceAdjustActivity {
        val adjust = Robolectric.buildActivity(PerformanceAdjustActivity::class.java, openTile(workbench(server, "u1"), "绩效评定")).setup().get()
        // Setting currentItem switches the tab, which lets the ViewPager create that page's
        // fragment before the caller looks for it.
        adjust.findViewById<ViewPager>(com.vellevex.project.R.id.mContactVp).currentItem = index
        return adjust
    }

    /**
     * A shown match is returned without searching inside it; a hidden view's descendants are never
     * shown, so a hidden subtree yields nothing.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) && view.isShown -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
