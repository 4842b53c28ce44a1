/*
 * Opens the project settings, goes on to the staff screen and checks one member's post both on
 * screen and on the server. 李娜 is given the post "总监代表" through the post dialog. The test then
 * waits for the success toast and reads her membership row. She is then removed through the
 * confirm dialog, after which her row must be gone from both the list and the server.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.SupervisorManageActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import kotlinx.android.synthetic.main.activity_supervisor_manage_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J23: a member of the project is given a post, then taken off the project; the server stores both. */
@RunWith(RobolectricTestRunner::class)
class SupervisorManageTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun assignPostAndRemove() {
        val state = server.server.state
        val settings = openProjectSettings(state)
        settings.linearLayout_worker_maintain.performClick()
        // The staff screen is built from the intent that the settings screen started.
        val staff = Robolectric.buildActivity(SupervisorManageActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        awaitMain { laidOut(staff.mRecyclerview).withText("李娜") != null }
        assertTrue(staff.mRecyclerview.withText("专业监理工程师") != null)

        rowWithText(staff.mRecyclerview, "李娜").findViewById<View>(R.id.mStick).performClick()
        clickText({ dialogView() }, "总监代表")
        // The dialog's confirm button sends the chosen post; choosing it alone sends nothing.
        dialogView().findViewById<View>(R.id.tv_sure).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "定岗成功" }
        // The membership row is looked up again on each call, so each check sees the server state
        // at that moment; it matches project "p1" and user "u2".
        fun membership() = state.rows("members").firstOrNull { it.str("projectId") == "p1" && it.str("userId") == "u2" }
        assertEquals("总监代表", membership()!!.str("post"))
        assertTrue(laidOut(staff.mRecyclerview).withText("总监代表") != null)

        rowWithText(staff.mRecyclerview, "李娜").findViewById<View>(R.id.mRemove).performClick()
        // The button with the id id_btn_cancel is the one that confirms the removal here, as the
        // wait that follows shows.
        dialogView().findViewById<View>(R.id.id_btn_cancel).performClick()
        awaitMain { laidOut(staff.mRecyclerview).withText("李娜") == null }
        // firstOrNull gives null once no row of the project and user is left.
        assertEquals(null, membership())
    }
}
