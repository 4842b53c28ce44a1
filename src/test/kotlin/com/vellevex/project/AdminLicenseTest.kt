/*
 * Drives the administrative-licence screens under Robolectric, from the data cabinet's 工具箱 tile to
 * the licence tree and into two licences' details. It first checks that a seeded licence's detail
 * draws its picture. It then opens another licence's edit screen, sees a missing 办理情况 refused, and
 * saves a state and a unit. Finally it checks both the server's stored row and the detail screen
 * once the edit's result is handed back. Each screen is taken from the one before it through
 * LedgerPath.next, so the steps must run in this order.
 */
package com.vellevex.project

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.ui.activity.AdminLicenseActivity
import com.vellevex.project.ui.activity.AdminLicenseDetailActivity
import com.vellevex.project.ui.activity.AdminLicenseEditActivity
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_admin_license_detail.tv_situation
import kotlinx.android.synthetic.main.activity_admin_license_detail.tv_type
import kotlinx.android.synthetic.main.activity_admin_license_detail.tv_unit
import kotlinx.android.synthetic.main.activity_admin_license_edit.et_unit
import kotlinx.android.synthetic.main.activity_admin_license_edit.tv_confrim
import kotlinx.android.synthetic.main.activity_admin_license_edit.tv_situation as situationPicker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J34: a seeded licence's picture drawn; a licence of the catalogue tree recorded as being handled (a missing state refused) and shown so. */
@RunWith(RobolectricTestRunner::class)
class AdminLicenseTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; the final
     * assertions read this rule's server state.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    /**
     * Native graphics mode gives the decoded bitmap real pixels, which the centre-pixel check
     * below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun licenceRecordedAsInHand() {
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "行政许可")
        val tree = next(tools, AdminLicenseActivity::class.java)
        // The seeded licence's picture (upload/lic1/a.png, a green rectangle on white) is drawn in its detail.
        clickText({ tree.window.decorView }, "建设用地规划许可证")
        val seeded = next(tree, AdminLicenseDetailActivity::class.java)
        // Kept as a lambda so it is read afresh on each poll; it stays null until the ImageView
        // holds a BitmapDrawable.
        val picture = { (seeded.findViewById<ImageView>(com.vellevex.project.R.id.iv_image)?.drawable as? BitmapDrawable)?.bitmap }
        awaitMain { picture() != null }
        // toInt() turns the Long literal into the signed ARGB Int that getPixel returns for the
        // pixel at the bitmap's centre.
        assertEquals(0xFF43A047.toInt(), picture()!!.run { getPixel(width / 2, height / 2) })
        seeded.finish()
        clickText({ tree.window.decorView }, "施工许可证")
        val detail = next(tree, AdminLicenseDetailActivity::class.java)
        // The detail fills its type only after loading, so the text is waited for before it is
        // compared.
        awaitMain { detail.tv_type.text.isNotEmpty() }
        assertEquals("施工许可证", detail.tv_type.text.toString())

        detail.findViewById<View>(com.vellevex.project.R.id.mEditTv).performClick()
        // The intent that started the edit screen is kept, because the same intent is needed below
        // to hand the edit's result back.
        val started = shadowOf(detail).nextStartedActivityForResult
        val edit = open(AdminLicenseEditActivity::class.java, started.intent)
        edit.tv_confrim.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "请选择办理情况" }
        assertEquals("请选择办理情况", ShadowToast.getTextOfLatestToast())
        edit.situationPicker.performClick()
        // Choosing 办理中 and confirming it is what the server later stores as state "1".
        clickText(::dialogView, "办理中")
        clickText(::dialogView, "确定")
        edit.et_unit.setText("江城市住建局")
        edit.tv_confrim.performClick()
        awaitMain { edit.isFinishing }
        // single fails unless exactly one licence row points at administrative id lk3.
        val saved = server.server.state.rows("licences").single { it.str("administrativeId") == "lk3" }
        assertEquals(listOf("p1", "1", "江城市住建局"), listOf(saved.str("projectId"), saved.str("state"), saved.str("name")))

        // The edit's result code and data are delivered to the detail together with the starting
        // intent; only then does the detail show the new situation and unit.
        shadowOf(detail).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        awaitMain { detail.tv_situation.text.toString() == "办理中" }
        assertEquals("江城市住建局", detail.tv_unit.text.toString())
    }
}
