/*
 * Checks the personal appraisal page opened from the 我的绩效 workbench tile for u1. After the name
 * loads, it compares the header's average, best and worst against the server's appraisals, and
 * checks that the month rows list the newest month first. The tall screen qualifier gives the list
 * room to lay out its rows, so their texts can be read.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.PerformanceActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_performance.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J54: Workbench → 我的绩效 shows the user's appraisals, each scored as the sum of its items, with average, best and worst. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PerformanceTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun myAppraisals() {
        val intent = openTile(workbench(server, "u1"), "我的绩效")
        val activity = Robolectric.buildActivity(PerformanceActivity::class.java, intent).setup().get()
        awaitMain { activity.tv_name.text.isNotEmpty() }

        assertEquals("我的绩效", activity.mTitleTv.text.toString())
        assertEquals("张伟", activity.tv_name.text.toString())
        // The average of the two totals is (95 + 88) / 2 = 91.5.
        assertEquals("91.5分", activity.tv_score.text.toString())
        assertEquals("最高分95.0    最低分88.0", activity.tv_max_min.text.toString())
        val rows = visibleTexts(activity.rc_list)
        // The rows are ordered newest month first.
        assertTrue(rows.indexOf("2026-11") < rows.indexOf("2026-10"))
        assertTrue(rows.contains("95.0分"))
    }
}
