/*
 * Opens NewEmployeeActivity from the workbench's 入职跟踪 tile and checks the row order and count,
 * then the search narrowing and the web page a row opens. The tall h1600dp screen lets all three
 * rows be laid out, so the child count and the visible texts cover the whole list.
 */
package com.vellevex.project

import com.vellevex.project.ui.activity.NewEmployeeActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_new_emloyee.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J48: Workbench → 入职跟踪 lists the new employees newest first; a name typed narrows it; a row opens the entry page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NewEmployeeTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchAndOpenAnEntry() {
        val intent = openTile(workbench(server, "u1"), "入职跟踪")
        val activity = Robolectric.buildActivity(NewEmployeeActivity::class.java, intent).setup().get()
        // Exactly three rows are expected, and the tall screen makes them all children at once.
        awaitMain { activity.rc_list.childCount == 3 }
        assertEquals("3", activity.tv_list_count.text.toString())
        val names = listOf("陈晨", "赵磊", "陈静")
        // Other visible texts are filtered out, so only the order of the three names is compared,
        // newest first.
        assertEquals(listOf("陈静", "赵磊", "陈晨"), visibleTexts(activity.rc_list).filter { it in names })

        activity.mSearchWordEt.setText("陈")
        // The count text is the signal that the search has applied. "陈" matches 陈静 and 陈晨 but not
        // 赵磊.
        awaitMain { activity.tv_list_count.text == "2" }
        assertEquals(listOf("陈静", "陈晨"), visibleTexts(activity.rc_list).filter { it in names })
        // Child 1 is the second filtered row, 陈晨.
        activity.rc_list.getChildAt(1).performClick()
        val web = shadowOf(activity.application).nextStartedActivity
        assertEquals("入职信息", web.getStringExtra("title"))
        assertEquals("http://files.example:8083/weixin/#/entry/e1", web.getStringExtra("url"))
    }
}
