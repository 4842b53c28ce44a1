/*
 * Exercises the quarterly review screens under project and company oversight, moving between
 * screens with LedgerPath's open and next. The seeded review qr1 and the technology payments are
 * re-dated to KPITool's current year before any screen opens, because the lists shown are bound to
 * that year. The project-side tests go through reviewList and addForm: a submit with no quarter is
 * refused, and so is a score of a lone "."; a complete one is stored and, once its result is fed
 * back, listed. The company-side tests start from the workbench and check the per-quarter detail
 * and the department filter on payments.
 */
package com.vellevex.project

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.ui.activity.Oversee.activity.CompanyReviewDetailActiity
import com.vellevex.project.ui.activity.Oversee.activity.CompanyReviewListActivity
import com.vellevex.project.ui.activity.Oversee.activity.OverseeActivity
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewAddActivity
import com.vellevex.project.ui.activity.Oversee.activity.ProjectReviewListActivity
import com.vellevex.project.tools.KPITool
import com.vellevex.project.ui.activity.Oversee.activity.TechnologyPayDetailActivity
import com.vellevex.project.ui.activity.Oversee.activity.TechnologyPayListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_project_review_add.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J43: Project tab → 项目监管 → 季度考评 lists the year's reviews; a new one needs a quarter and is listed once saved. */
@RunWith(RobolectricTestRunner::class)
class QuarterReviewTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /** Project tab → 项目监管 → 季度考评, on the current year: the seeded review is of this year. */
    private fun reviewList(): ProjectReviewListActivity {
        // Without the current year in checkYear, the seeded 第一季度 row would not appear in this
        // year's list.
        server.server.state.find("quarterReviews", "id", "qr1")!!.addProperty("checkYear", KPITool.getCurrentYear())
        val oversee = open(OverseeActivity::class.java, manageTile(server, "项目监管"))
        clickText({ oversee.window.decorView }, "季度考评")
        val list = next(oversee, ProjectReviewListActivity::class.java)
        // The seeded row's quarter text shows that the list has loaded.
        awaitMain { visibleTexts(list.window.decorView).contains("第一季度") }
        return list
    }

    /** The list's add button, then the form once it shows the project. */
    private fun addForm(): ProjectReviewAddActivity {
        val list = reviewList()
        // mShareIV opens the add form for a result, whose intent is taken from the for-result
        // queue.
        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        val add = open(ProjectReviewAddActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        // The form is ready once its project cell's right_text shows the project.
        awaitMain { add.tv_project_name.right_text == "滨江花园" }
        return add
    }

    @Test
    fun reviewAQuarter() {
        val list = reviewList()

        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val add = open(ProjectReviewAddActivity::class.java, started)
        awaitMain { add.tv_project_name.right_text == "滨江花园" }
        add.tv_submit.performClick()
        // With no quarter chosen, this toast is shown first.
        assertEquals("请选择考评季度", ShadowToast.getTextOfLatestToast())
        add.tv_quarter.performClick()
        // A short idle lets the quarter dialog come up before its item is clicked.
        idleFor(10)
        clickText(::dialogView, "第二季度")
        clickText(::dialogView, "确定")
        // et_right is nullable on the score cell, hence the !!.
        add.tv_score.et_right!!.setText("92")
        // The remark cell is a container, so its input is found by searching its tree.
        editText(add.ll_remark)!!.setText("旁站记录完整")
        add.tv_submit.performClick()
        awaitMain { add.isFinishing }

        val stored = server.server.state.rows("quarterReviews").last()
        // Picking 第二季度 is stored as checkQuarter "2".
        assertEquals("2", stored.get("checkQuarter").asString)
        // The score is read as a double with a 0.01 tolerance, so the typed "92" matches whether
        // it is stored as 92 or 92.0.
        assertEquals(92.0, stored.get("score").asDouble, 0.01)
        assertEquals("旁站记录完整", stored.get("remark").asString)
        // The form's result goes back under the started intent, after which the list shows the new
        // quarter and remark.
        shadowOf(list).receiveResult(started, shadowOf(add).resultCode, null)
        awaitMain { visibleTexts(list.window.decorView).contains("第二季度") }
        assertTrue(visibleTexts(list.window.decorView).contains("旁站记录完整"))
    }

    @Test
    fun malformedScoreRefused() {
        // A lone decimal point in the score is refused with a message; the form stays open.
        val add = addForm()
        add.tv_quarter.performClick()
        idleFor(10)
        clickText(::dialogView, "第二季度")
        clickText(::dialogView, "确定")
        // A lone "." cannot be read as a number, and submitting it must give the score toast.
        add.tv_score.et_right!!.setText(".")
        add.tv_submit.performClick()
        assertEquals("请输入正确的分数", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun formCellsBuiltOnce() {
        // The score and remark cells each hold one input: a second copy would take typing that is never saved.
        val add = addForm()
        // editTexts counts every EditText in the cell's view tree, so a cell built twice would
        // count 2.
        assertEquals(1, editTexts(add.tv_score))
        assertEquals(1, editTexts(add.ll_remark))
    }

    @Test
    fun companyReviewsByQuarter() {
        // Workbench → 公司监管 → 季度考评 lists the current year's quarters; one shows its reviews by project type.
        server.server.state.find("quarterReviews", "id", "qr1")!!.addProperty("checkYear", KPITool.getCurrentYear())
        // The path starts from the workbench as u1, not from the Project tab.
        val oversee = open(OverseeActivity::class.java, openTile(workbench(server, "u1"), "公司监管"))
        clickText({ oversee.window.decorView }, "季度考评")
        val list = next(oversee, CompanyReviewListActivity::class.java)
        clickText({ list.window.decorView }, "第一季度")
        val detail = next(list, CompanyReviewDetailActiity::class.java)
        awaitMain { visibleTexts(detail.window.decorView).contains("滨江花园") }
        // The detail shows the project, its type and the score 88.5 together.
        assertTrue(visibleTexts(detail.window.decorView).containsAll(listOf("房建工程", "88.5")))
    }

    @Test
    fun technologyPaymentsFilteredAndOpened() {
        // Workbench → 公司监管 → 技术交底 lists the year's payments; a paying department narrows them; one opens.
        server.server.state.rows("technologyPayments").forEach { it.addProperty("payTime", KPITool.getCurrentYear() + it.get("payTime").asString.drop(4)) }
        val oversee = open(OverseeActivity::class.java, openTile(workbench(server, "u1"), "公司监管"))
        clickText({ oversee.window.decorView }, "技术交底")
        val list = next(oversee, TechnologyPayListActivity::class.java)
        awaitMain { visibleTexts(list.window.decorView).containsAll(listOf("滨江花园", "光谷学校")) }
        // The department filter dialog opens here, and 工程部 is then chosen and confirmed.
        list.findViewById<View>(com.vellevex.project.R.id.ll_filter_dept).performClick()
        idleFor(10)
        clickText(::dialogView, "工程部")
        clickText(::dialogView, "确定")
        // 光谷学校 leaving the list shows the filter has been applied.
        awaitMain { !visibleTexts(list.window.decorView).contains("光谷学校") }
        clickText({ list.window.decorView }, "滨江花园")
        val detail = next(list, TechnologyPayDetailActivity::class.java)
        awaitMain { visibleTexts(detail.window.decorView).contains("滨江花园") }
        assertTrue(visibleTexts(detail.window.decorView).containsAll(listOf("张伟", "工程部", "房建工程")))
        assertFalse(visibleTexts(detail.window.decorView).contains("光谷学校"))
    }

    /**
     * A view that is neither an EditText nor a ViewGroup counts 0, and a group sums its children
     * recursively.
     */
    private fun editTexts(view: View): Int = if (view is EditText) 1
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { editTexts(g.getChildAt(it)) } } ?: 0

    /**
     * A depth-first search returns the first EditText in child order, or null if there is none;
     * the sequence stops at the first hit.
     */
    private fun editText(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { editText(g.getChildAt(it)) }.firstOrNull() }
}
