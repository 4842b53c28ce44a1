/*
 * Checks the project's area screen as an editable tree backed by the server. The test opens the
 * area screen from project settings and reads the names of the rendered rows. It then switches to
 * editing and adds a child under the project's area, seeing an empty name refused by a dialog
 * before naming and saving it. Finally it deletes 地下车库 and checks both the server's rows and the
 * tree. rows lays the tree out at a fixed size on every call, so each check reads freshly bound
 * children.
 */
package com.vellevex.project

import android.view.View
import android.widget.EditText
import android.support.v7.widget.RecyclerView
import com.vellevex.project.ui.activity.AreaEditActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_project_area_setting_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J18: the project's areas as a tree; one is added under the project's area and one deleted, each stored by the server. */
@RunWith(RobolectricTestRunner::class)
class AreaEditTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun addAndDeleteAreas() {
        val settings = openProjectSettings(server.server.state)
        settings.linearLayout_section_maintain.performClick()
        val areas = Robolectric.buildActivity(AreaEditActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The tree is the first child of mContain.
        val tree = areas.mContain.getChildAt(0) as RecyclerView
        awaitMain { names(tree).contains("地下车库") }
        assertEquals(listOf("滨江花园一期", "3号楼", "地下车库"), names(tree))

        areas.findViewById<View>(R.id.mEditTv).performClick()
        // idleFor(100) lets queued main-thread work run before the rows are read again.
        idleFor(100)
        row(tree, "滨江花园一期").findViewById<View>(R.id.mAddIv).performClick()
        idleFor(100)
        // The new row starts with an empty name, so it is found by the empty string.
        val added = row(tree, "")
        added.findViewById<View>(R.id.mEditIv).performClick()
        // Saving with the empty name raises a dialog carrying str_current_area_name_null.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(areas.getString(R.string.str_current_area_name_null)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_btn_cancel).performClick()

        added.findViewById<EditText>(R.id.node_name_view).setText("5号楼")
        added.findViewById<View>(R.id.mEditIv).performClick()
        // The same id_btn_cancel button is tapped on this dialog, after which the server is
        // expected to hold the new area.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_btn_cancel).performClick()
        awaitMain { server.server.state.rows("areas").any { it.str("areaName") == "5号楼" } }
        // The row was added under 滨江花园一期, so its parentId must be a1.
        assertEquals("a1", server.server.state.find("areas", "areaName", "5号楼")!!.str("parentId"))

        idleFor(100)
        row(tree, "地下车库").findViewById<View>(R.id.mDeleteIv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_btn_cancel).performClick()
        // Waits until row a3 is gone from the server and 地下车库 is gone from the tree.
        awaitMain { server.server.state.find("areas", "id", "a3") == null && !names(tree).contains("地下车库") }
        // The order checked is the server's row order for project p1, with the new area last.
        assertEquals(listOf("滨江花园一期", "3号楼", "5号楼"), server.server.state.rows("areas")
                .filter { it.str("projectId") == "p1" }.map { it.str("areaName") })
        assertEquals(listOf("滨江花园一期", "3号楼", "5号楼"), names(tree))
    }

    private fun rows(tree: RecyclerView): List<View> {
        // Exact specs give the RecyclerView a size, so the layout pass binds and places its
        // visible rows before childCount is read.
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tree.layout(0, 0, 1080, 1920)
        return (0 until tree.childCount).map { tree.getChildAt(it) }
    }

    /**
     * Names are read from each row's node_name_view, which is an EditText, so they reflect any
     * typed text.
     */
    private fun names(tree: RecyclerView) = rows(tree).map { it.findViewById<EditText>(R.id.node_name_view).text.toString() }

    /**
     * first throws NoSuchElementException if no bound row has that exact name.
     */
    private fun row(tree: RecyclerView, name: String) = rows(tree).first { it.findViewById<EditText>(R.id.node_name_view).text.toString() == name }
}
