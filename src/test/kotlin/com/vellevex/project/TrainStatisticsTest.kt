package com.vellevex.project

import com.vellevex.project.ui.activity.TrainCourseDetailActivity
import com.vellevex.project.ui.activity.TrainCourseListActivity
import com.vellevex.project.ui.adapter.TrainCourseListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_train_course_list.*
import kotlinx.android.synthetic.main.fragment_startegy.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        server.server.state.rows("trainings").forEach { it.addProperty("time", "$year" + it.get("time").asString.drop(4)) }
        val strategy = openStrategy(server)
        strategy.tv_train_detail1.performClick()
        val courses = Robolectric.buildActivity(TrainCourseListActivity::class.java, shadowOf(strategy.activity).nextStartedActivity).setup().get()
        val adapter = courses.mRecycler.adapter as TrainCourseListAdapter
        awaitMain { adapter.data.isNotEmpty() }
        assertEquals(listOf("监理规范解读" to "1/2", "职业素养" to "2/2"), adapter.data.map { it.text2 to it.text5 })

        laidOut(courses.mRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(courses).nextStartedActivity
        assertEquals(TrainCourseDetailActivity::class.java.name to "t2", detail.component!!.className to detail.getStringExtra("id"))
    }
}
