/*
 * Runs two flows of the special-operations register against the stub server. The first opens the
 * register from the toolbox and checks who is listed. It then opens one person's certificate and
 * exports the register through the list's popup menu. The second scans a certificate QR picture
 * through the scan screen's album and completes the detail screen that follows. It checks that a
 * missing attachment is refused, submits, and then finds the new person both in the reloaded list
 * and in the server's "specialPeople" rows. Native graphics mode lets the generated QR picture be
 * drawn with real pixels.
 */
package com.vellevex.project

import android.Manifest
import android.view.View
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.attachPicture
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.qrPicture
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.scanFromAlbum
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionDetailActivity
import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.activity.SpecialOparetionListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.stubserver.str
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_special_detail.rcv_picpure
import kotlinx.android.synthetic.main.activity_special_detail.tv_cer_no
import kotlinx.android.synthetic.main.activity_special_detail.tv_cer_unit
import kotlinx.android.synthetic.main.activity_special_detail.tv_confrim
import kotlinx.android.synthetic.main.activity_special_detail.tv_name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * J37: the special-operations register lists the people on duty, opens one's certificate and is exported;
 * a certificate's QR code scanned from a picture is verified with e特种, completed and submitted, and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialOperationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun registerListedOpenedAndExported() {
        // The toolbox screen is built from the intent that the "工具箱" tile of the manage page
        // starts.
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "特种人员")
        val list = next(tools, SpecialOparetionListActivity::class.java)
        val rows = list.findViewById<View>(com.vellevex.project.R.id.rc_list)
        // The list is measured and laid out again on every poll, because its rows are only created
        // once it has a size; 1080 by 1920 is the size given.
        awaitMain { rows.run { measure(0, 0); layout(0, 0, 1080, 1920) }; visibleTexts(rows).contains("赵刚") }
        // "钱立" must stay off the list even after it has loaded.
        assertTrue(!visibleTexts(rows).contains("钱立"))

        rowWithText(rows, "赵刚").findViewById<View>(com.vellevex.project.R.id.ll_item).performClick()
        val detail = next(list, SpecialOparetionDetailActivity::class.java)
        // The detail fills its fields after it has started, so the name is awaited before the
        // certificate number is read.
        awaitMain { detail.tv_name.text.isNotEmpty() }
        assertEquals("T420102198504120000", detail.tv_cer_no.text.toString())

        // The commit button opens a popup menu; the latest popup window is where "导出" and, in the
        // second test, "扫描" are found.
        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }, "导出")
        assertEquals("特种人员登记台账.json", exportedName(list))
    }

    @Test
    fun scannedPersonSubmittedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        // Camera and storage permissions are granted before the scan screen opens, so it is not
        // stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickText({ tools.window.decorView }, "特种人员")
        val list = next(tools, SpecialOparetionListActivity::class.java)
        val rows = list.findViewById<View>(com.vellevex.project.R.id.rc_list)
        awaitMain { visibleTexts(laidOut(rows)).contains("赵刚") }

        // The certificate's QR code, read from a picture through the scan screen's album.
        val code = qrPicture("certificate-qr.png", "https://www.etezhong.com/certificate?certificateNo=T420104199002150000")
        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(app).latestPopupWindow.contentView }, "扫描")
        // The scan is answered by picking the QR picture from the album, so no camera frame is
        // involved.
        list.pickFor(ScanCaptureActivity::class.java) { scan -> scanFromAlbum(scan, code) }
        list.pickFor(SpecialOparetionDetailActivity::class.java) { detail ->
            awaitMain { detail.tv_name.text.isNotEmpty() }
            // The name is not typed by the test; it comes from the certificate number held in the
            // scanned code.
            assertEquals("孙强", detail.tv_name.text.toString())
            detail.tv_cer_unit.setText("湖北省住房和城乡建设厅")
            // Submitting before any picture is attached must be refused with the "请上传附件" toast,
            // and the screen stays open.
            detail.tv_confrim.performClick()
            assertEquals("请上传附件", ShadowToast.getTextOfLatestToast())
            detail.attachPicture("certificate.png") { detail.rcv_picpure.getChildAt(0) }
            detail.tv_confrim.performClick()
            // The screen finishing is the sign that the submit was accepted.
            awaitMain { detail.isFinishing }
        }
        awaitMain { visibleTexts(laidOut(rows)).contains("孙强") }
        // The stored person is found by the certificate number carried in the QR code.
        val person = server.server.state.find("specialPeople", "operateNumber", "T420104199002150000")!!
        // The test enters no validity, so this value comes from what the detail screen loaded
        // after the scan.
        assertEquals("2030-06-01", person.str("validity"))
        assertEquals("湖北省住房和城乡建设厅", person.str("issueUnit"))
        // Only a non-empty file value is required, since the stored value for the uploaded picture
        // is not known in advance.
        assertTrue(person.str("file").isNotEmpty())
    }
}
