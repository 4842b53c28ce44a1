/*
 * Exercises the training statistics reached from the Strategy tab, each test starting with
 * openStrategy. The course list is checked first: the courses of the year shown, their completion
 * counts, the detail a row opens and its learners. Further tests cover a name search that keeps to
 * that year and the speakers offered by the search. The staff statistics are narrowed by minimum
 * score, post and department, each through a fresh search screen. Several tests first move the
 * seeded training dates into the current year, because the list keeps to the year shown.
 */
package com.vellevex.project

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.HumanSearchTreeActivity
import com.vellevex.project.ui.activity.TrainCourseDetailActivity
import com.vellevex.project.ui.activity.TrainCourseSearchActivity
import com.vellevex.project.ui.activity.TrainStatisticsActivity
import com.vellevex.project.ui.activity.TrainStatisticsPersonalSerachActivity
import com.vellevex.project.ui.adapter.TrainCourseDetailAdapter
import com.vellevex.project.ui.adapter.TrainStatisticsPersonalAdapter
import com.vellevex.project.ui.fragment.TrainStatisticsFragment
import com.vellevex.project.ui.fragment.TrainStatisticsPersonalFragment
import com.vellevex.project.ui.activity.TrainCourseListActivity
import com.vellevex.project.ui.adapter.TrainCourseListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_train_course_list.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** J69: Strategy → 课程统计 lists this year's courses with how many learners finished them; a row opens the course. */
@RunWith(RobolectricTestRunner::class)
class TrainStatisticsTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun theYearsCoursesAreListedWithTheirCompletion() {
        val year = monthAgo(0).get(Calendar.YEAR)
        // Keeps month and day of each training time and swaps its first four characters, the year,
        // for the current year.
        server.server.state.rows("trainings").forEach { it.addProperty("time", "$year" + it.get("time").asString.drop(4)) }
        val strategy = openStrategy(server)
        strategy.tv_train_detail1.performClick()
        val courses = Robolectric.buildActivity(TrainCourseListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val adapter = courses.mRecycler.adapter as TrainCourseListAdapter
        awaitMain { adapter.data.isNotEmpty() }
        // Each pair is a course name and learners finished over learners, read from the adapter's
        // items rather than the views.
        assertEquals(listOf("监理规范解读" to "1/2", "职业素养" to "2/2"), adapter.data.map { it.text2 to it.text5 })

        laidOut(courses.mRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(courses).nextStartedActivity
        // The second row starts the course detail with the course id "t2" as its "id" extra.
        assertEquals(TrainCourseDetailActivity::class.java.name to "t2", detail.component!!.className to detail.getStringExtra("id"))
    }

    /** A search without a year keeps to the year shown: a course of last year is not found. */
    @Test
    fun aSearchWithoutAYearKeepsTheYearShown() {
        val year = monthAgo(0).get(Calendar.YEAR)
        server.server.state.rows("trainings").forEach { it.addProperty("time", "$year" + it.get("time").asString.drop(4)) }
        // t2 is moved to December of last year, so the year shown holds only the other course.
        server.server.state.find("trainings", "id", "t2")!!.addProperty("time", "${year - 1}-12-02")
        val strategy = openStrategy(server)
        strategy.tv_train_detail1.performClick()
        val courses = Robolectric.buildActivity(TrainCourseListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val adapter = courses.mRecycler.adapter as TrainCourseListAdapter
        awaitMain { adapter.data.isNotEmpty() }
        assertEquals(listOf("监理规范解读"), adapter.data.map { it.text2 })

        courses.tv_search.performClick()
        courses.pickFor(TrainCourseSearchActivity::class.java) { search ->
            search.findViewById<EditText>(R.id.et_name).setText("职业")
            search.findViewById<View>(R.id.tv_confrim).performClick()
        }
        // Waits for either outcome of the search, so a wrong result fails on the assertions that
        // follow rather than in the wait.
        awaitMain { courses.tv_no_data.visibility == View.VISIBLE || adapter.data.map { it.text2 } != listOf("监理规范解读") }
        // A search without a year keeps the year label on the current year.
        assertEquals("${year}年", courses.tv_year.text.toString())
        // "职业素养" is only in last year's data, so the name search shows the empty view.
        assertEquals(View.VISIBLE, courses.tv_no_data.visibility)
    }

    /** The detail lists the course's learners with their post and whether they finished it. */
    @Test
    fun aCourseListsItsLearners() {
        val courses = courseList()
        laidOut(courses.mRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(TrainCourseDetailActivity::class.java, shadowOf(courses).nextStartedActivity).setup().get()
        awaitMain { detail.findViewById<TextView>(R.id.tv_title).text.toString() == "监理规范解读" }
        val rows = (detail.findViewById<RecyclerView>(R.id.mRecycler).adapter as TrainCourseDetailAdapter).data
        // The adapter's first item is skipped because the learners start at index one; each pair
        // is a name and whether that learner finished.
        assertEquals(listOf("张伟" to "已完成", "李娜" to "未完成"), rows.drop(1).map { it.text1 to it.text5 })
        // Reads the first learner's post and the course's kind.
        assertEquals(listOf("总监理工程师", "必修"), listOf(rows[1].text3, rows[1].text4))
    }

    /** The search offers the courses' speakers, each with how many courses they gave. */
    @Test
    fun theSearchOffersTheSpeakers() {
        // Every course is given the same speaker, so the speaker list should show that one name
        // with a count of "共2门".
        server.server.state.rows("trainings").forEach { it.addProperty("speaker", "刘工") }
        val courses = courseList()
        courses.tv_search.performClick()
        // The search screen is started for a result, so its intent is taken from
        // nextStartedActivityForResult.
        val search = Robolectric.buildActivity(TrainCourseSearchActivity::class.java, shadowOf(courses).nextStartedActivityForResult.intent).setup().get()
        search.findViewById<View>(R.id.ll_teacher).performClick()
        // The speaker list appears in a fragment tagged "SelectFragment" and is looked up again on
        // each poll.
        awaitMain { search.supportFragmentManager.findFragmentByTag("SelectFragment")?.view?.withText("共2门") != null }
        assertTrue(visibleTexts(search.supportFragmentManager.findFragmentByTag("SelectFragment")!!.view!!).contains("刘工"))
    }

    /** 参培统计 lists the staff with their training scores; the search narrows them by post and by score. */
    @Test
    fun theStaffAreNarrowedByPostAndScore() {
        val strategy = openStrategy(server)
        strategy.tv_train_detail2.performClick()
        val stats = Robolectric.buildActivity(TrainStatisticsActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        // The staff statistics live in a child fragment of the statistics fragment, and each level
        // must hold exactly one.
        val personal = stats.supportFragmentManager.fragments.filterIsInstance<TrainStatisticsFragment>().single().childFragmentManager.fragments.filterIsInstance<TrainStatisticsPersonalFragment>().single()
        // The adapter is read anew on each call; a missing adapter or missing data gives an empty
        // list, so the wait can poll before loading ends.
        fun rows() = (personal.view!!.findViewById<RecyclerView>(R.id.mRecycler).adapter as? TrainStatisticsPersonalAdapter)?.data.orEmpty().map { it.text1 to it.text4 }
        awaitMain { rows().isNotEmpty() }
        assertEquals(listOf("张伟" to "8", "李娜" to "0"), rows())

        // Each call opens a fresh search screen, lets the block fill it and confirms it; nothing
        // typed in an earlier search is carried over.
        fun search(use: (TrainStatisticsPersonalSerachActivity) -> Unit) {
            personal.view!!.findViewById<View>(R.id.tv_search).performClick()
            stats.pickFor(TrainStatisticsPersonalSerachActivity::class.java) { use(it); it.findViewById<View>(R.id.tv_confrim).performClick() }
        }
        search { it.findViewById<EditText>(R.id.et_min_score).setText("1") }
        // A minimum score of "1" drops 李娜, whose score is "0".
        awaitMain { rows().size == 1 }
        assertEquals(listOf("张伟" to "8"), rows())

        search { screen ->
            screen.findViewById<View>(R.id.ll_job).performClick()
            screen.pickFor(HumanSearchTreeActivity::class.java) { tree ->
                val list = tree.findViewById<ViewGroup>(R.id.mContain).getChildAt(0) as RecyclerView
                awaitMain { laidOut(list).withText("监理员") != null }
                tree.findViewById<View>(R.id.tv_commit).performClick()
                // Committing the post tree with nothing ticked is refused with a toast.
                assertEquals("请选择岗位...", ShadowToast.getTextOfLatestToast())
                rowWithText(list, "监理员").findViewById<View>(R.id.checkBox).performClick()
                tree.findViewById<View>(R.id.tv_commit).performClick()
            }
            assertEquals("监理员", screen.findViewById<TextView>(R.id.tv_job).text.toString())
        }
        // 李娜 comes back with score "0", which shows the earlier minimum score was not kept in this
        // search.
        awaitMain { rows() == listOf("李娜" to "0") }
        assertEquals(listOf("李娜" to "0"), rows())

        // no one works in 造价部
        search { screen ->
            screen.findViewById<View>(R.id.ll_dept).performClick()
            screen.pickFor(HumanSearchTreeActivity::class.java) { tree ->
                val list = tree.findViewById<ViewGroup>(R.id.mContain).getChildAt(0) as RecyclerView
                awaitMain { laidOut(list).withText("造价部") != null }
                rowWithText(list, "造价部").findViewById<View>(R.id.checkBox).performClick()
                tree.findViewById<View>(R.id.tv_commit).performClick()
            }
        }
        // A department with no staff shows the empty view instead of rows.
        val noData = personal.view!!.findViewById<View>(R.id.tv_no_data)
        awaitMain { noData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noData.visibility)
    }

    /**
     * Moves the trainings into the current year, opens the course list from the Strategy tab and
     * returns it once its adapter holds data.
     */
    private fun courseList(): TrainCourseListActivity {
        val year = monthAgo(0).get(Calendar.YEAR)
        server.server.state.rows("trainings").forEach { it.addProperty("time", "$year" + it.get("time").asString.drop(4)) }
        val strategy = openStrategy(server)
        strategy.tv_train_detail1.performClick()
        val courses = Robolectric.buildActivity(TrainCourseListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        awaitMain { (courses.mRecycler.adapter as TrainCourseListAdapter).data.isNotEmpty() }
        return courses
    }
}
