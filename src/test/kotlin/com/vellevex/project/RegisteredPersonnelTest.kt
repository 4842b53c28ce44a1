/*
 * Opens the registered-people list from a workbench tile and narrows it by a typed name. One test
 * opens the remaining row's record; the other exports the narrowed list. Both tests wait on the
 * adapter's data size, not on drawn views, before each check. The list must finish loading before
 * anything is typed. The export is checked through the last `files` row the stub server stores.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCDetailActivity
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCListActivity
import com.vellevex.project.ui.activity.RegistrationCertificate.activity.RCListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_rc_detail_activity.tv_No
import kotlinx.android.synthetic.main.activity_rc_detail_activity.tv_registration_major
import kotlinx.android.synthetic.main.activity_rclist_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J62: Workbench → 注册人员信息 lists the registered people; a name searched narrows it; a row opens the person's record. */
@RunWith(RobolectricTestRunner::class)
class RegisteredPersonnelTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchAndOpenARecord() {
        // `workbench` signs in as u1, and `openTile` yields the intent for the named tile; the
        // list activity is built from that intent.
        val intent = openTile(workbench(server, "u1"), "注册人员信息")
        val list = Robolectric.buildActivity(RCListActivity::class.java, intent).setup().get()
        val adapter = list.rc_list.adapter as RCListAdapter
        // Both seeded people must be in the adapter before their names are read from the rows.
        awaitMain { adapter.data.size == 2 }
        assertTrue(visibleTexts(list.rc_list).containsAll(listOf("张伟", "王强")))

        // Typing 王 leaves one person. The wait is on the adapter, so the first row checked
        // afterwards is that person.
        list.mSearchWordEt.setText("王")
        awaitMain { adapter.data.size == 1 }
        assertEquals("王强", visibleTexts(list.rc_list).first())
        // Clicking the only row starts the detail screen, and the record id travels as the `id`
        // extra (rc2 here).
        list.rc_list.getChildAt(0).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals("rc2", next.getStringExtra("id"))

        // The detail screen is built from that same intent, so it loads rc2. The wait on the
        // certificate number shows the record has arrived.
        val detail = Robolectric.buildActivity(RCDetailActivity::class.java, next).setup().get()
        awaitMain { detail.tv_No.text.isNotEmpty() }
        assertEquals("42011456", detail.tv_No.text.toString())
        assertEquals("市政公用工程", detail.tv_registration_major.text.toString())
    }

    @Test
    fun exportTheSearchedRegister() {
        val list = Robolectric.buildActivity(RCListActivity::class.java, openTile(workbench(server, "u1"), "注册人员信息")).setup().get()
        val adapter = list.rc_list.adapter as RCListAdapter
        // Typed once the whole register shows, as a user would: that first answer must not come after the search's.
        awaitMain { adapter.data.size == 2 }
        // The search is typed only after the full register of two has loaded.
        list.mSearchWordEt.setText("王")
        awaitMain { adapter.data.size == 1 }
        // The share icon exports the current list, and `exportedName` gives back the file name it
        // produced.
        list.findViewById<View>(com.vellevex.project.R.id.mShareIV).performClick()
        assertEquals("注册人员台账.json", exportedName(list))
        // The export reaches the server as the last `files` row, with its content a JSON array
        // keyed by 姓名. Only 王强 is in it, so the export follows the search, not the full register.
        val rows = server.server.state.rows("files").last().getAsJsonArray("content").map { it.asJsonObject.get("姓名").asString }
        assertEquals(listOf("王强"), rows)
    }
}
