/*
 * Drives the interview screens under Robolectric against a stub server, whose stored state the
 * tests read back after each submit. The first test opens the interview list from u1's workbench
 * tile and checks the pending tab. It follows a row into the application detail, then moves the
 * pager to the arrangements tab and widens its time range through a bottom sheet. The second test
 * scores a pending candidate in the business department's form, checks the assessment row the
 * server stored, and waits for the candidate to leave the pending tab for the done tab. Tabs are
 * found by walking the whole fragment tree.
 */
package com.vellevex.project

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.InterviewEvaluteActivity
import com.vellevex.project.ui.activity.InterviewDetailActivity
import com.vellevex.project.ui.activity.InterviewListActivity
import com.vellevex.project.ui.activity.InterviewPlanDetailActivity
import com.vellevex.project.ui.fragment.InterviewListFragment
import com.vellevex.project.ui.fragment.InterviewPlanListFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.stubserver.str
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_interview_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J49: 面试管理 lists the candidates still to assess; a tap opens the candidate's application, and the business
 * department's scores, once the resource department has rated, make the candidate done; 面试安排 lists the
 * interviews arranged.
 */
@RunWith(RobolectricTestRunner::class)
class InterviewTest {
    /**
     * Applied around each test; the later assertions read the stored rows from
     * server.server.state.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun pendingCandidateOpensTheApplication() {
        // The intent is the one the workbench starts when the named tile is tapped, so the list
        // opens the way a signed-in user reaches it.
        val list = Robolectric.buildActivity(InterviewListActivity::class.java, openTile(workbench(server, "u1"), "面试管理")).setup().get()
        // The pending tab is the InterviewListFragment whose "type" argument is "0". `all` also
        // searches child fragment managers, where pager tabs can sit.
        val pending = all(list.supportFragmentManager).filterIsInstance<InterviewListFragment>()
                .first { it.arguments!!.getString("type") == "0" }.view!!
        // Rows arrive asynchronously, so the test waits for the pending candidate before it checks
        // that the already assessed one is absent.
        awaitMain { visibleTexts(pending).contains("陈明") }
        assertFalse(visibleTexts(pending).contains("刘洋"))
        rowWithText(pending, "陈明").performClick()
        // The row starts the detail screen for a result, so the intent comes from the for-result
        // queue and not from nextStartedActivity.
        val next = shadowOf(list).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(InterviewDetailActivity::class.java, next).setup().get()
        // The detail screen fills its fields after its own load, so the test waits on the name
        // before it reads the other fields.
        awaitMain { detail.tv_name.text.toString() == "陈明" }
        assertEquals(listOf("监理员", "武汉理工大学", "2015-09 至 2019-06"),
                listOf(detail.tv_interview_job, detail.graduate_school, detail.tv_edu_time).map { it.text.toString() })

        // 面试安排: none within three days of today; on 全部 the arranged candidates, a tap opens one
        list.findViewById<ViewPager>(R.id.mContactVp).currentItem = 2
        // The plan-list fragment is looked up after currentItem moves to 2, so the lookup finds
        // the page the pager now shows.
        val plans = all(list.supportFragmentManager).first { it is InterviewPlanListFragment }.view!!
        // Reads the list's count label as text each time it is called, so every wait sees the
        // current value.
        fun count() = plans.findViewById<TextView>(R.id.tv_list_count).text.toString()
        // With the default range of three days the count reads "0". This is the baseline the
        // widened filter is compared against.
        awaitMain { count() == "0" }
        // Opens the time-range sheet; the wait below ends once its choices are drawn.
        plans.findViewById<View>(R.id.ll_time).performClick()
        // the sheet's last choice is below its fold
        awaitMain { dialogView().withText("近五日") != null }
        // Scrolling to position 2 lays out the third choice so it can be found by its text.
        // idleFor gives the scroll time to settle.
        dialogView().findViewById<RecyclerView>(R.id.mRecyclerview).scrollToPosition(2)
        idleFor(100)
        clickText(::dialogView, "全部")
        clickText(::dialogView, "确定")
        // After 全部 is confirmed the list reloads. A count of "2" means both arranged candidates
        // came back, one pushed and one not pushed.
        awaitMain { count() == "2" }
        assertTrue(visibleTexts(plans).containsAll(listOf("赵磊", "孙悦", "已推送", "未推送")))
        rowWithText(plans, "孙悦").performClick()
        // The plan row uses a plain start, unlike the detail row, so its intent is in
        // nextStartedActivity.
        val plan = Robolectric.buildActivity(InterviewPlanDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        awaitMain { plan.tv_name.text.toString() == "孙悦" }
        // Job, department, channel and reply state are read by view id from the plan screen.
        assertEquals(listOf("资料员", "综合部", "社会招聘", "未应约"), listOf(R.id.tv_job, R.id.tv_dept, R.id.tv_channel, R.id.tv_received)
                .map { plan.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun scoredCandidateMovesToDone() {
        // Builds the list from the same workbench tile as the first test.
        val list = Robolectric.buildActivity(InterviewListActivity::class.java, openTile(workbench(server, "u1"), "面试管理")).setup().get()
        // Each call to tab looks the fragment up again, so the view it returns is the one live at
        // that moment, including after the pager moves.
        fun tab(type: String) = all(list.supportFragmentManager).filterIsInstance<InterviewListFragment>()
                .first { it.arguments!!.getString("type") == type }.view!!
        // The pending row carries the resource department's interviewed marker. In this test that
        // rating is already in place before business scores.
        awaitMain { visibleTexts(tab("0")).contains("资源保障部已面试") }
        rowWithText(tab("0"), "陈明").performClick()
        list.pickFor(InterviewDetailActivity::class.java) { detail ->
            awaitMain { detail.tv_name.text.toString() == "陈明" }
            // This button on the detail screen starts the business department's evaluation form.
            detail.tv_confrim1.performClick()
            detail.pickFor(InterviewEvaluteActivity::class.java) { form ->
                fun score(item: String, value: Int) {
                    // Climbs from the item's label through its parents to the first view that
                    // holds the grade cells, then taps one cell. Values 7, 8 and 9 map to indexes
                    // 0, 1 and 2 of tv_value7..tv_value9. A label that is not found stops the test
                    // with "no <item>".
                    var row = form.window.decorView.withText(item) ?: error("no $item")
                    while (row.findViewById<View>(R.id.tv_value1) == null) row = row.parent as View
                    row.findViewById<View>(listOf(R.id.tv_value7, R.id.tv_value8, R.id.tv_value9)[value - 7]).performClick()
                }
                // The form is ready once the last item label is drawn.
                awaitMain { form.window.decorView.withText("沟通表达") != null }
                // Submitting before any grade is refused with a toast that names the first empty
                // item.
                form.findViewById<View>(R.id.tv_confrim).performClick()
                assertEquals("专业能力中的专业知识不能为空", ShadowToast.getTextOfLatestToast())
                score("专业知识", 8); score("现场经验", 7); score("沟通表达", 9)
                // With grades 8, 7 and 9 the form shows a business total of 81 before submit. The
                // same 81 is what the server stores.
                assertEquals("81", form.findViewById<TextView>(R.id.tv_business_score).text.toString())
                form.findViewById<View>(R.id.tv_confrim).performClick()
                // The form finishes only on a successful submit. The detail screen is then
                // expected to finish too.
                awaitMain { form.isFinishing }
            }
            assertTrue(detail.isFinishing)
        }
        // The stored assessment is the row for interview iv1 from department "1".
        val stored = server.server.state.rows("interviewAssessments").first { it.str("interviewId") == "iv1" && it.str("dept") == "1" }
        assertEquals(listOf("1", "81", "u1"), listOf(stored.str("state"), stored.str("total"), stored.str("assessorId")))
        // Items keep the three grades in the order scored, then an empty grade for a fourth item
        // that the form left unscored.
        assertEquals(listOf("8", "7", "9", ""), stored.getAsJsonArray("items").map { it.asJsonObject.str("grade") })
        // The pending tab reloads on its own after the detail closes, so the test waits for the
        // row to drop.
        awaitMain { !visibleTexts(tab("0")).contains("陈明") }
        assertFalse(visibleTexts(tab("0")).contains("陈明"))
        // Index 1 is the done tab; it holds both the newly scored candidate and the one already
        // done.
        list.findViewById<ViewPager>(R.id.mContactVp).currentItem = 1
        awaitMain { visibleTexts(tab("1")).contains("陈明") }
        assertTrue(visibleTexts(tab("1")).containsAll(listOf("陈明", "刘洋")))
    }

    /**
     * Depth-first flattening: each fragment, then everything under its child manager. This finds
     * tabs nested inside a pager host.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
