package com.vellevex.project

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import com.luck.picture.lib.PictureSelectorActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFirstPicture
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportAddActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportListActivity
import com.vellevex.project.ui.activity.MaterialReport.activity.MaterialReportUnitListActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import kotlinx.android.synthetic.main.activity_material_report_add.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J39: the tools' material reports (k202) list what was filed; a new one is looked up by unit and test number and filed with a photo. */
@RunWith(RobolectricTestRunner::class)
class MaterialReportTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun fileATestReport() {
        workbench(server, "u1")
        // What the data cabinet's k202 tile starts for the current project.
        val start = Intent(RuntimeEnvironment.getApplication(), MaterialReportListActivity::class.java)
                .putExtra("projectId", "p1").putExtra("projectName", "滨江花园").putExtra("title", "混凝土试块").putExtra("type", "k202")
        val list = Robolectric.buildActivity(MaterialReportListActivity::class.java, start).setup().get()
        awaitMain { list.window.decorView.withText("HNT-2026-015") != null }

        list.findViewById<View>(com.vellevex.project.R.id.tv_commit).performClick()
        clickText({ shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }, "新增")
        val started = shadowOf(list).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(MaterialReportAddActivity::class.java, started).setup().get()
        add.btn_check.performClick()
        assertEquals("请选择检验单位", ShadowToast.getTextOfLatestToast())
        add.ll_unit.performClick()
        add.pickFor(MaterialReportUnitListActivity::class.java) { units -> clickText({ units.window.decorView }, "江城工程检测中心") }
        add.et_report_num.setText("HNT-2026-021")
        add.btn_check.performClick()
        awaitMain { add.ll_result.withText("3号楼六层楼板") != null }

        add.btn_submit.performClick()
        assertEquals("请上传检验报告附件", ShadowToast.getTextOfLatestToast())
        val photo = File(add.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "report.png")
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        idleFor(100)
        add.rcv_picpure.getChildAt(0).performClick()
        clickText(::dialogView, "从相册选择")
        add.pickFor(PictureSelectorActivity::class.java, ::pickFirstPicture)
        add.et_remark.setText("六层楼板试块")
        add.btn_submit.performClick()
        awaitMain { server.server.state.find("testReports", "id", "tr2")!!.get("reportDate").asString.isNotEmpty() }

        val stored = server.server.state.find("testReports", "id", "tr2")!!
        assertEquals("六层楼板试块", stored.get("remark").asString)
        assertTrue(stored.get("attachment").asString.isNotEmpty())
    }
}
