/*
 * Manages the units of the project reached through the project settings, checking both the list
 * and the server rows. A unit is added on the new-unit screen: it is first refused without a name,
 * then given a name and a type from a dialog. The server must store the key "constructionUnit" for
 * the type shown as "施工单位". Units are deleted by long-pressing their row and confirming in the
 * dialog. The second test deletes both seeded units of project "p1" in turn and finds none left on
 * the server.
 */
package com.vellevex.project

import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.NewUnitActivity
import com.vellevex.project.ui.activity.UnitListActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_new_unit_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import kotlinx.android.synthetic.main.activity_units_list_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J19: a unit is added with its type picked, and one is deleted; the list is shown again from the server. */
@RunWith(RobolectricTestRunner::class)
class UnitListTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun addAndDeleteUnits() {
        val state = server.server.state
        val settings = openProjectSettings(state)
        settings.linearLayout_org_maintain.performClick()
        // The unit list is built from the intent that the settings screen started.
        val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { laidOut(units.mRecycler).withText("江城建筑设计院") != null }

        units.findViewById<android.view.View>(R.id.mAddIv).performClick()
        units.pickFor(NewUnitActivity::class.java) { edit ->
            edit.btn_ok.performClick()
            // Saving with no name is refused with a toast, and the screen stays open for the name
            // to be entered.
            assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast())
            edit.et_unit_name.setText("江城园林绿化公司")
            edit.et_unit_type.performClick()
            clickText({ dialogView() }, "施工单位")
            dialogView().findViewById<android.view.View>(R.id.tv_sure).performClick()
            // The chosen type shows in the type field only after the dialog's confirm button is
            // pressed.
            assertEquals("施工单位", edit.et_unit_type.text.toString())
            edit.btn_ok.performClick()
            // Finishing the new-unit screen marks the save as done; the list then shows the new
            // unit after reloading.
            awaitMain { edit.isFinishing }
        }
        awaitMain { laidOut(units.mRecycler).withText("江城园林绿化公司") != null }
        // The stored type is a key, not the label picked in the dialog.
        assertEquals("constructionUnit", state.find("units", "unitsName", "江城园林绿化公司")!!.str("type"))

        rowWithText(units.mRecycler, "江城建筑设计院").performLongClick()
        // The button with the id id_btn_cancel is the one that confirms the deletion here, as the
        // wait that follows shows.
        dialogView().findViewById<android.view.View>(R.id.id_btn_cancel).performClick()
        awaitMain { laidOut(units.mRecycler).withText("江城建筑设计院") == null }
        // The unit shown as "江城建筑设计院" has the id "un2" on the server.
        assertNull(state.find("units", "id", "un2"))
    }

    /** Deleting the project's last unit leaves the list empty. */
    @Test
    fun deletingTheLastUnitEmptiesTheList() {
        val state = server.server.state
        val settings = openProjectSettings(state)
        settings.linearLayout_org_maintain.performClick()
        val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { laidOut(units.mRecycler).withText("江城建筑设计院") != null }

        // Each unit's removal is awaited before the next one, so the next row is looked up in the
        // refreshed list.
        for (name in listOf("江城建筑设计院", "江城第三建筑公司")) {
            rowWithText(units.mRecycler, name).performLongClick()
            dialogView().findViewById<android.view.View>(R.id.id_btn_cancel).performClick()
            awaitMain { laidOut(units.mRecycler).withText(name) == null }
        }
        // find gives null once no unit of project "p1" remains.
        assertNull(state.find("units", "projectId", "p1"))
    }
}
