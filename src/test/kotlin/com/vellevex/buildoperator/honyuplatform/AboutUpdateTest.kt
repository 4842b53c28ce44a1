/*
 * Drives the About screen against the stub server held by ServerRule. The test signs in, opens
 * About from the Me tab and waits for the asynchronous check, then verifies the current version
 * and the up-to-date dialog. A newer entry is added to the server's apkVersions list, so the next
 * check reports it in the status and offers it in a dialog. The history and contact rows start
 * their screens, and a home screen built afterwards runs the same check and shows the same offer.
 */
package com.vellevex.buildoperator.honyuplatform

import android.Manifest
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.buildoperator.honyuplatform.ui.activity.AboutActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.ContactUsActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.WebActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J79 and J14: Me → 关于 shows the version; the check finds nothing newer until the server has a
 * newer version, then About and the home screen's own check offer it; history and contact open.
 */
@RunWith(RobolectricTestRunner::class)
class AboutUpdateTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun versionCheckHistoryAndContact() {
        // The test edits this state while the server runs, and it relies on the next request
        // seeing the added rows.
        val state = server.server.state
        signInAs(state, "u1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        openMeTab().view!!.ll_about.performClick()
        // About is built from the intent the Me tab started, so it gets the extras that click
        // supplied.
        val about = Robolectric.buildActivity(AboutActivity::class.java, startedActivity(AboutActivity::class.java)).setup().get()
        val status = about.findViewById<TextView>(R.id.tv_update_status)
        // The check answers asynchronously, and any status text means the answer has arrived.
        awaitMain { status.text.isNotEmpty() }
        assertEquals("当前版本 V 1.0.0", about.findViewById<TextView>(R.id.tv_current_num).text.toString())
        assertEquals("已是最新版本", status.text.toString())
        about.findViewById<View>(R.id.ll_version_update).performClick()
        // Clicking the update row with nothing newer shows a dialog, which is dismissed so later
        // lookups cannot find it.
        awaitMain { shownDialog("当前为最新版本") != null }
        shownDialog("当前为最新版本")!!.dismiss()

        // Version code 2 is newer than the build the first check found current, so the next check
        // reports it.
        state.list("apkVersions").add(JsonObject().apply {
            addProperty("version_code", 2); addProperty("version_name", "1.1.0"); addProperty("contents", "签名列表可设默认")
            addProperty("force_update", 0); addProperty("md5Value", ""); addProperty("apkFilePath", "")
        })
        about.findViewById<View>(R.id.ll_version_update).performClick()
        // Waits for the status to name the new version, and the new-version marker must then be
        // visible.
        awaitMain { status.text.toString() == "最新版本 V 1.1.0" }
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tv_new_version).visibility)
        // The dialog text is the version name and the contents, joined by a newline.
        shownDialog("发现新版本 V 1.1.0\n签名列表可设默认")!!.dismiss()

        about.findViewById<View>(R.id.ll_update_history).performClick()
        // Waits until the history row has started something before that intent is read.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("http://www.company.example/hyoaapp/versions.html", startedActivity(WebActivity::class.java).getStringExtra("url"))
        about.findViewById<View>(R.id.ll_contact_us).performClick()
        startedActivity(ContactUsActivity::class.java)

        // J14: the home screen checks by itself when it starts.
        Robolectric.buildActivity(HomePageActivity::class.java).setup()
        // The About dialog was dismissed, so a showing dialog with this text now comes from the
        // home screen's own check.
        awaitMain { shownDialog("发现新版本 V 1.1.0\n签名列表可设默认") != null }
        assertNotNull(shownDialog("发现新版本 V 1.1.0\n签名列表可设默认"))
    }

    /** The showing dialog with [text]; the home screen's own dialogs may show beside it. */
    private fun shownDialog(text: String) =
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && visibleTexts(it.window!!.decorView).contains(text) }
}
