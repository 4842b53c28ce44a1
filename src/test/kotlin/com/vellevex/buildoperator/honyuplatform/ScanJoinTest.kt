package com.vellevex.buildoperator.honyuplatform

import android.Manifest
import android.graphics.Bitmap
import com.google.gson.Gson
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.project.Picking.qrPicture
import com.vellevex.project.Picking.scanFromAlbum
import com.vellevex.project.bean.ScanBean
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import com.vellevex.user.tapText
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URLEncoder

/**
 * J81: Me → 扫一扫 → 相册: a picture without a code is refused; a project invitation's QR code is read, and the user asks
 * to join and is added; a link opens with the user's phone and id; other text is refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJoinTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun scanInvitationFromAlbum() {
        val state = server.server.state
        signInAs(state, "u3")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // u1's invitation to project p1, as the invitation screen encodes it.
        val invitation = Gson().toJson(ScanBean("p1", URLEncoder.encode("滨江花园", "UTF-8"), "u1"))
        val picture = qrPicture("invitation.png", invitation)

        openMeTab().view!!.ll_scan.performClick()
        val scan = Robolectric.buildActivity(ScanCaptureActivity::class.java, startedActivity(ScanCaptureActivity::class.java)).setup().get()
        val blank = File(app.cacheDir, "blank.png")
        blank.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        scanFromAlbum(scan, blank)
        assertEquals(scan.getString(R.string.app_scan_identify_error), ShadowToast.getTextOfLatestToast())
        scanFromAlbum(scan, picture)

        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(visibleTexts(dialog).contains("是否申请加入项目  滨江花园"))
        tapText(dialog, "确定")
        awaitMain { scan.isFinishing }
        assertTrue(state.rows("members").any { it.str("projectId") == "p1" && it.str("userId") == "u3" })
    }

    @Test
    fun aLinkOpensWithTheUserAndOtherTextIsRefused() {
        signInAs(server.server.state, "u1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val me = openMeTab()
        fun scan(text: String): ScanCaptureActivity {
            me.view!!.ll_scan.performClick()
            val started = startedActivity(ScanCaptureActivity::class.java)
            val scan = Robolectric.buildActivity(ScanCaptureActivity::class.java, started).setup().get()
            scanFromAlbum(scan, qrPicture("code.png", text))
            if (scan.isFinishing) shadowOf(me.activity).receiveResult(started, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
            return scan
        }

        // A link is opened with the user's phone and id added to its query, or as its query.
        scan("http://www.app.example/check?id=7")
        assertEquals("http://www.app.example/check?id=7&phone=13800000001&userId=u1", startedActivity(PreviewFileActivity::class.java).getStringExtra("url"))
        scan("https://www.app.example/check")
        assertEquals("https://www.app.example/check?phone=13800000001&userId=u1", startedActivity(PreviewFileActivity::class.java).getStringExtra("url"))

        // Text that is neither a link nor an invitation, and an invitation without its project's name.
        for (text in listOf("工地A区", Gson().toJson(ScanBean("p1", null, "u1")))) {
            val scan = scan(text)
            assertEquals("无法解析扫描结果", ShadowToast.getTextOfLatestToast())
            assertFalse(scan.isFinishing)
        }
    }
}
