/*
 * Checks the project switcher opened from the Project tab. The switcher lists joined and favourite
 * projects and refuses to unfavourite while nothing is chosen. After a confirm dialog it removes
 * u1's only favourite, and it then picks another project. The switcher is started for a result,
 * and its code and data are fed back to the home activity by hand. The tab's project name and u1's
 * defaultProjectId on the server must both follow the choice.
 */
package com.vellevex.project

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.ui.activity.ProjectSwitchActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J16: drop a favourite, then pick another project, which becomes the default the Project tab shows. */
@RunWith(RobolectricTestRunner::class)
class ProjectSwitchTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun cancelFavouriteAndSwitchProject() {
        // Clearing the static project id makes the tab load the user's default project instead of
        // reusing one already set.
        BaseConstant.projectId = ""
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single()
        // The name shows only once the tab's data has loaded, and the switch button is pressed
        // after that.
        awaitMain { fragment.tv_project_name.text.isNotEmpty() }

        fragment.view!!.findViewById<View>(R.id.mSwitchTv).performClick()
        // The request is kept because its intent is needed later to route the switcher's result
        // back to home.
        val request = shadowOf(home).nextStartedActivityForResult
        val switch = Robolectric.buildActivity(ProjectSwitchActivity::class.java, request.intent).setup().get()
        val list = switch.findViewById<LinearLayout>(R.id.ll_project_layout)
        // Rows are added to the layout after the list loads, so the child count is awaited.
        awaitMain { list.childCount > 0 }
        // The layout holds section headers with counts as well as project rows: two joined
        // projects and one favourite.
        assertTrue(visibleTexts(list).containsAll(listOf("参建项目2个", "滨江花园", "收藏项目1个", "光谷学校")))

        switch.findViewById<View>(R.id.btn_bottom).performClick()
        // The bottom button with no project selected only shows this toast.
        assertEquals("请先选择要取消收藏的项目", ShadowToast.getTextOfLatestToast())
        // The safe calls skip rows that have no tv_left, so only the header starting with 收藏 is
        // matched, and its tv_right is pressed.
        rows(list).first { it.findViewById<TextView>(R.id.tv_left)?.text?.startsWith("收藏") == true }
                .findViewById<View>(R.id.tv_right).performClick()
        // The last row is taken as the favourite project, which relies on the favourite section
        // coming last in the layout.
        rows(list).last().performClick()
        switch.findViewById<View>(R.id.btn_bottom).performClick()
        // Removal asks for confirmation, and the dialog's ok button sends it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_btn_ok).performClick()
        // Both the server's collects table and the visible header are awaited, since the list is
        // rebuilt only after the server answers.
        awaitMain { server.server.state.rows("collects").isEmpty() && !visibleTexts(list).contains("收藏项目1个") }
        assertFalse(visibleTexts(list).contains("收藏项目1个"))

        // Project rows are found by tv_project_name, and tapping one finishes the switcher.
        rows(list).first { it.findViewById<TextView>(R.id.tv_project_name)?.text == "光谷学校" }.performClick()
        assertTrue(switch.isFinishing)
        // The switcher's result is handed back under the original request, because each activity
        // here is built on its own.
        shadowOf(home).receiveResult(request.intent, shadowOf(switch).resultCode, shadowOf(switch).resultIntent)
        awaitMain { fragment.tv_project_name.text.toString() == "光谷第二小学新建工程" }
        // A short idle after the name appears lets any later update of the tab land, so the
        // assertion checks the settled value.
        idleFor(100)
        assertEquals("光谷第二小学新建工程", fragment.tv_project_name.text.toString())
        // The switch is also stored on the server as u1's default project, p2.
        assertEquals("p2", server.server.state.find("users", "userId", "u1")!!.str("defaultProjectId"))
        assertEquals(Activity.RESULT_OK, shadowOf(switch).resultCode)
    }

    /**
     * Children are read by index into a list because a LinearLayout has no adapter to query.
     */
    private fun rows(list: LinearLayout) = (0 until list.childCount).map { list.getChildAt(it) }
}
