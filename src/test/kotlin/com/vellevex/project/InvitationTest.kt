/*
 * Checks that the invitation screen's QR code encodes the current project and the inviting user.
 * The test opens the project settings, taps invite, and builds the invitation screen from the
 * started intent. The QR bitmap is decoded with the zxing helper and its text parsed into a
 * ScanBean, so the test checks what a scanner would read, not only what is drawn. Native graphics
 * mode makes Robolectric draw real pixels, which the decoder needs.
 */
package com.vellevex.project

import android.graphics.drawable.BitmapDrawable
import com.google.gson.Gson
import com.jwsd.libzxing.decode.DecodeBitmap
import com.vellevex.project.bean.ScanBean
import com.vellevex.project.ui.activity.InvitationActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import kotlinx.android.synthetic.main.activity_project_invitation_layout.*
import kotlinx.android.synthetic.main.activity_project_setting_layout.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URLDecoder

/** J22: the invitation screen shows a QR code carrying the current project and the inviting user, as the scan (J81) reads it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvitationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun invitationQrCode() {
        val settings = openProjectSettings(server.server.state)
        settings.linearLayout_invite.performClick()
        val invite = Robolectric.buildActivity(InvitationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        // `!!` turns an image with no readable code into a test failure.
        val text = DecodeBitmap.scanningImage((invite.qrCode.drawable as BitmapDrawable).bitmap)!!.text
        val bean = Gson().fromJson(text, ScanBean::class.java)
        assertEquals("p1" to "u1", bean.projectId to bean.userId)
        // The project name travels URL-encoded in the payload, so it is decoded as UTF-8 before
        // the comparison.
        assertEquals("滨江花园", URLDecoder.decode(bean.projectName, "UTF-8"))
    }
}
