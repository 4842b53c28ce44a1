/*
 * Opens the project settings' partner list, adds a person through NewPartnerActivity, and edits
 * another person's phone. After each step it waits for the list to show the change and reads the
 * stored unitPeople row. pickFor runs the form and returns to the list, which then loads again.
 * The test checks the unit-required toast before a unit is picked from the dialog.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.NewPartnerActivity
import com.vellevex.project.ui.activity.PartnerListActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_new_partner_layout.*
import kotlinx.android.synthetic.main.activity_partner_list_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J20: a person is added to a picked unit and another's phone is edited; the list is shown again from the server. */
@RunWith(RobolectricTestRunner::class)
class PartnerListTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun addAndEditPartners() {
        val state = server.server.state
        val settings = openProjectSettings(state)
        settings.linearLayout_partner_mainten.performClick()
        // The list is built from the intent the partner-maintenance row started.
        val partners = Robolectric.buildActivity(PartnerListActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { laidOut(partners.mRecycler).withText("赵刚") != null }

        partners.findViewById<View>(R.id.mAddIv).performClick()
        partners.pickFor(NewPartnerActivity::class.java) { edit ->
            edit.btn_ok.performClick()
            // The unit is checked before anything else, so an empty form gives only this toast.
            assertEquals("请选择所属单位", ShadowToast.getTextOfLatestToast())
            edit.tv_unit.performClick()
            clickText({ dialogView() }, "江城建筑设计院")
            // A unit is chosen only when tv_sure confirms it. Tapping the name alone does not
            // close the dialog.
            dialogView().findViewById<View>(R.id.tv_sure).performClick()
            edit.et_name.setText("吴磊")
            edit.et_phone.setText("13600000004")
            edit.et_duty_content.setText("结构设计师")
            edit.btn_ok.performClick()
            awaitMain { edit.isFinishing }
        }
        awaitMain { laidOut(partners.mRecycler).withText("吴磊") != null }
        // The picked 江城建筑设计院 is stored as unitId un2 on the new row, which is found by name.
        assertEquals("un2", state.find("unitPeople", "name", "吴磊")!!.str("unitId"))

        // The same form opens for an existing row, filled from that row.
        rowWithText(partners.mRecycler, "赵刚").performClick()
        partners.pickFor(NewPartnerActivity::class.java) { edit ->
            assertEquals("江城第三建筑公司", edit.tv_unit.text.toString())
            edit.et_phone.setText("13600000009")
            edit.btn_ok.performClick()
            awaitMain { edit.isFinishing }
        }
        // The list shows the new phone only after it loads again from the server.
        awaitMain { laidOut(partners.mRecycler).withText("13600000009") != null }
        // The edit updates the existing row up1 in place. It does not add a new row.
        assertEquals("13600000009", state.find("unitPeople", "id", "up1")!!.str("tel"))
    }
}
