package com.vellevex.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.luck.picture.lib.PictureSelectorActivity
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.ScanCaptureActivity
import com.vellevex.project.LedgerPath.exportedName
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.attachPicture
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.qrPicture
import com.vellevex.project.Picking.scanFromAlbum
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportAddActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportListActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportUnitListActivity
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.startedActivity
import kotlinx.android.synthetic.main.activity_material_report_add.*
import kotlinx.android.synthetic.main.activity_material_report_unit_list.*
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
import java.io.File

/** J39: the tools menu's material reports (k202) list what was filed; a new one is read from the report's QR code in a picture, its PDF shown, and filed with a photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaterialReportTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun fileATestReportScannedFromAPicture() {
        val app = RuntimeEnvironment.getApplication()
        // Project tab → 工具箱 (the tools menu the server gives) → its k202 tile, for the current project.
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        AppPrefsUtils.putString("phone", "13800000001")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickText({ tools.window.decorView }, "混凝土试块")
        val list = next(tools, MaterialReportListActivity::class.java)
        awaitMain { list.window.decorView.withText("HNT-2026-015") != null }

        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(app).latestPopupWindow.contentView }, "新增")
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val add = open(MaterialReportAddActivity::class.java, started)
        add.btn_check.performClick()
        assertEquals("请选择检验单位", ShadowToast.getTextOfLatestToast())
        // The report's QR code, read from a picture through the scan screen's album.
        val code = qrPicture("report-qr.png", "http://www.company.example/report?CertificateNO=tu1&SampleNo=HNT-2026-021")
        add.findViewById<View>(com.vellevex.project.R.id.mShareEditIV).performClick()
        add.pickFor(ScanCaptureActivity::class.java) { scan -> scanFromAlbum(scan, code) }
        awaitMain { add.ll_result.withText("3号楼六层楼板") != null }
        // The report's PDF, fetched from the lab's link and handed to a viewer.
        clickText({ add.ll_result }, "HNT-2026-021.pdf")
        val preview = open(PreviewFileActivity::class.java, startedActivity(PreviewFileActivity::class.java))
        var viewer: Intent? = null
        awaitMain { viewer = shadowOf(preview).nextStartedActivity; viewer?.action == Intent.ACTION_VIEW }
        assertEquals("HNT-2026-021 3号楼六层楼板\n合格", File(viewer!!.data!!.path!!).readText())

        add.btn_submit.performClick()
        assertEquals("请上传检验报告附件", ShadowToast.getTextOfLatestToast())
        add.attachPicture("report.png") { add.rcv_picpure.getChildAt(0) }
        add.et_remark.setText("六层楼板试块")
        add.btn_submit.performClick()
        // Filed once the server's answer has closed the screen with its result, not as soon as the server has it.
        awaitMain { add.isFinishing }

        val stored = server.server.state.find("testReports", "id", "tr2")!!
        assertEquals("六层楼板试块", stored.get("remark").asString)
        assertTrue(stored.get("attachment").asString.isNotEmpty())

        // Filed, it is listed; a filed report opens with its PDF.
        shadowOf(list).receiveResult(started, shadowOf(add).resultCode, null)
        awaitMain { list.window.decorView.withText("HNT-2026-021") != null }
        clickText({ list.window.decorView }, "HNT-2026-015")
        val filed = open(MaterialReportAddActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        awaitMain { filed.ll_result.withText("HNT-2026-015.pdf") != null }
    }

    @Test
    fun reportLookupRefusalsAndAFiledAttachmentKept() {
        val app = RuntimeEnvironment.getApplication()
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        AppPrefsUtils.putString("phone", "13800000001")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickText({ tools.window.decorView }, "混凝土试块")
        val list = next(tools, MaterialReportListActivity::class.java)
        awaitMain { list.window.decorView.withText("HNT-2026-015") != null }
        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(app).latestPopupWindow.contentView }, "新增")
        val add = open(MaterialReportAddActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)

        // A scanned link without the test number is refused.
        add.findViewById<View>(com.vellevex.project.R.id.mShareEditIV).performClick()
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("result", "http://www.company.example/report?CertificateNO=tu1"))
        assertEquals("无法解析扫描结果，请重试！", ShadowToast.getTextOfLatestToast())
        assertTrue(add.ll_result.childCount == 0)

        // By hand: the unit searched and picked, then its test number; an unknown number gives the lab's message.
        add.ll_unit.performClick()
        add.pickFor(MaterialReportUnitListActivity::class.java) { units ->
            awaitMain { visibleTexts(units.rc_list).contains("光谷检测站") }
            units.mSearchWordEt.setText("江城")
            awaitMain { !visibleTexts(units.rc_list).contains("光谷检测站") }
            clickText({ units.rc_list }, "江城工程检测中心")
        }
        add.btn_check.performClick()
        assertEquals("请输入检验编号", ShadowToast.getTextOfLatestToast())
        add.et_report_num.setText("HNT-2026-099")
        add.btn_check.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "未查到该检验报告" }
        assertEquals("未查到该检验报告", ShadowToast.getTextOfLatestToast())
        add.et_report_num.setText("HNT-2026-015")
        add.btn_check.performClick()
        awaitMain { add.ll_result.withText("3号楼五层墙柱") != null }
        // Another number replaces that report, its rows and its filed photo: that photo is not filed under this one.
        add.et_report_num.setText("HNT-2026-021")
        add.btn_check.performClick()
        awaitMain { add.ll_result.withText("3号楼六层楼板") != null }
        assertEquals(null, add.ll_result.withText("3号楼五层墙柱"))
        add.btn_submit.performClick()
        assertEquals("请上传检验报告附件", ShadowToast.getTextOfLatestToast())

        // A filed report saved again with its photo unchanged keeps the photo's file: nothing is uploaded.
        clickText({ list.window.decorView }, "HNT-2026-015")
        val filed = open(MaterialReportAddActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        awaitMain { filed.ll_result.withText("3号楼五层墙柱") != null }
        // Its photo, the seeded brown picture, draws in the picture grid, and a tap opens it in the preview.
        val photo = { filed.rcv_picpure.getChildAt(0) as? ViewGroup }
        awaitMain { ((photo()?.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) } == 0xFF795548.toInt() }
        photo()!!.performClick()
        assertEquals("preview", startedActivity(PictureSelectorActivity::class.java).getStringExtra("mode"))
        filed.et_remark.setText("复核无误")
        filed.btn_submit.performClick()
        awaitMain { filed.isFinishing }
        val stored = server.server.state.find("testReports", "id", "tr1")!!
        assertEquals(listOf("tra1", "复核无误"), listOf(stored.get("attachment").asString, stored.get("remark").asString))
    }

    @Test
    fun filedReportsExported() {
        val tools = open(DataCabinetActivity::class.java, manageTile(server, "工具箱"))
        clickText({ tools.window.decorView }, "混凝土试块")
        val list = next(tools, MaterialReportListActivity::class.java)
        awaitMain { list.window.decorView.withText("HNT-2026-015") != null }
        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }, "导出")
        assertTrue(exportedName(list).endsWith("混凝土试块.json"))
        // Only the filed report: the one not yet filed has no report date.
        val rows = server.server.state.rows("files").last().getAsJsonArray("content").map { it.asJsonObject.get("样品编号").asString }
        assertEquals(listOf("HNT-2026-015"), rows)
    }
}
