/*
 * Opens the training screen from the workbench tile "培训信息" for user u1 and checks its summary
 * cards, the current post title and the listed courses. The h3000dp qualifier gives the screen a
 * tall window, so the list lays out more rows at once for visibleTexts to read. Of the four known
 * course names, the first tab must show three and the third tab must show one.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.TrainActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_train.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J56: Workbench → 培训信息 counts the courses of the current post per kind; the 未完成 tab lists the ones not done. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class TrainTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun myCourses() {
        val intent = openTile(workbench(server, "u1"), "培训信息")
        val activity = Robolectric.buildActivity(TrainActivity::class.java, intent).setup().get()
        awaitMain { activity.rc_list.childCount > 0 }

        // The counting cards use the suffix "门" and the score card uses "分".
        assertEquals("2门", activity.tv_card_left_text1.text.toString())
        assertEquals("1门", activity.tv_card_left_text3.text.toString())
        assertEquals("4分", activity.tv_card_left_text5.text.toString())
        assertEquals("工程部/总监理工程师", activity.tv_current_select_title.text.toString())
        val names = listOf("监理规范解读", "旁站监理实务", "BIM入门", "新员工入职培训")
        // The filter keeps only the known names, so the assertion checks which of them are shown
        // and in what order.
        assertEquals(names.take(3), visibleTexts(activity.rc_list).filter { it in names })

        // Tab index two is the 未完成 tab; the list reloads after it is selected.
        activity.tab_layout.getTabAt(2)!!.select()
        awaitMain { activity.rc_list.childCount == 1 }
        assertEquals(listOf("旁站监理实务"), visibleTexts(activity.rc_list).filter { it in names })
    }
}
