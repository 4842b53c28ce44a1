/*
 * Opens 考试信息 from u1's workbench on a tall h3000dp screen, so rc_history has room to lay out every
 * exam row for visibleTexts. It checks the summary cards and the exam titles, then switches tabs
 * and expects only the missed exam.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.ExamActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_exam.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J57: Workbench → 考试信息 sums the user's exams per kind; the 缺考 tab lists only the missed ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ExamTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun myExams() {
        val intent = openTile(workbench(server, "u1"), "考试信息")
        val activity = Robolectric.buildActivity(ExamActivity::class.java, intent).setup().get()
        // rc_history fills only after the server replies, so the cards are read once it has rows.
        awaitMain { activity.rc_history.childCount > 0 }

        assertEquals("172.0分", activity.tv_card_left_text1.text.toString())
        assertEquals("2次", activity.tv_card_left_text3.text.toString())
        assertEquals("1次", activity.tv_card_right_text4.text.toString())
        val names = listOf("公文写作考试", "安全管理考试", "监理规范考试")
        // Filtering by the known names keeps just the exam titles, in the order the list shows
        // them.
        assertEquals(names, visibleTexts(activity.rc_history).filter { it in names })

        // Tab index 2 is the 缺考 tab. Its filter leaves a single row, which is awaited by child
        // count before reading.
        activity.tab_layout.getTabAt(2)!!.select()
        awaitMain { activity.rc_history.childCount == 1 }
        assertEquals(listOf("公文写作考试"), visibleTexts(activity.rc_history).filter { it in names })
    }
}
