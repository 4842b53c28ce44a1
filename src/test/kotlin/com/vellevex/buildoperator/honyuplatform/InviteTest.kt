/*
 * Taps the invite row on the Me tab twice. With no WeChat package installed, a dialog offers a
 * download, and tapping it ends in a toast saying no app market could be opened. After the package
 * and a text/plain ACTION_SEND activity are registered with the shadow package manager, the same
 * tap starts a share intent aimed at that package, whose subject and text carry the app name.
 */
package com.vellevex.buildoperator.honyuplatform

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.tapText
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J80: Me → 邀请同事: without WeChat the app asks to install it; with WeChat the download page is shared to it. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun inviteThroughWeChat() {
        signInAs(server.server.state, "u1")
        val me = openMeTab().view!!
        me.ll_invite.performClick()
        // The download button sits in the latest dialog and is found by its visible text.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "去下载")
        assertEquals("无法跳转应用市场", ShadowToast.getTextOfLatestToast())

        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        // The package, a share activity and its ACTION_SEND text/plain filter are registered so a
        // send intent to this package resolves.
        packages.installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val share = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        packages.addActivityIfNotPresent(share)
        packages.addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        me.ll_invite.performClick()

        // The share is read from the application's queue of started activities.
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        // The expected texts are built from the app_name resource, so they follow whatever name
        // the build uses.
        val name = app.getString(R.string.app_name)
        assertEquals(name + "下载", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the opening of the text is checked.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("张伟邀请您加入" + name))
    }
}
