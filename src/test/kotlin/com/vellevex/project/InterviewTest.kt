package com.vellevex.project

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.ui.activity.InterviewDetailActivity
import com.vellevex.project.ui.activity.InterviewListActivity
import com.vellevex.project.ui.fragment.InterviewListFragment
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_interview_detail.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J49: 面试管理 lists the candidates still to assess; a tap opens the candidate's application. */
@RunWith(RobolectricTestRunner::class)
class InterviewTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun pendingCandidateOpensTheApplication() {
        val list = Robolectric.buildActivity(InterviewListActivity::class.java, openTile(workbench(server, "u1"), "面试管理")).setup().get()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val pending = all(list.supportFragmentManager).filterIsInstance<InterviewListFragment>()
                .first { it.arguments!!.getString("type") == "0" }.view!!
        awaitMain { visibleTexts(pending).contains("陈明") }
        assertFalse(visibleTexts(pending).contains("刘洋"))
        rowWithText(pending, "陈明").performClick()
        val next = shadowOf(list).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(InterviewDetailActivity::class.java, next).setup().get()
        awaitMain { detail.tv_name.text.toString() == "陈明" }
        assertEquals(listOf("监理员", "武汉理工大学", "2015-09 至 2019-06"),
                listOf(detail.tv_interview_job, detail.graduate_school, detail.tv_edu_time).map { it.text.toString() })
    }
}
