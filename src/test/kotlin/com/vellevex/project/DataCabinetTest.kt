/*
 * Walks the data cabinet screens against the stub server under Robolectric, with native graphics
 * so that loaded pictures are real bitmaps whose pixels can be read. The notice test reads the
 * detail and opens the editor for a result. It checks the missing-unit toast, saves, and hands the
 * editor's result code back to the detail so it shows the new values. The award test fills the
 * award editor through its dialogs, attaches a picture, checks the saved row and the grouped list,
 * then opens the site photos of one work type. drawnColours samples each row's image at its centre
 * so pictures are compared by colour.
 */
package com.vellevex.project

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.attachPicture
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByAwardActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByAwardListActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByCompletedActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByNoticeActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureListActivity
import com.vellevex.project.ui.activity.DataCabinetEditByAwardActivity
import com.vellevex.project.ui.activity.DataCabinetEditByNoticeActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.et_award_unit
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.tv_award_level
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.tv_award_time
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.tv_credential_name
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_award.tv_start_time
import kotlinx.android.synthetic.main.activity_data_cabinet_detail_by_notice.*
import kotlinx.android.synthetic.main.activity_data_cabinet_edit_by_notice.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * J33: the data cabinet's bid notice shown, edited (a missing unit refused), saved and shown again;
 * an award saved with a photo, listed under its level and opened; the site photos of a work type shown.
 * The seeded notice picture and site photos are drawn, and so is each of a completion audit's pictures.
 */
@RunWith(RobolectricTestRunner::class)
class DataCabinetTest {
    /**
     * The rule is declared on the getter so that JUnit finds it on a Kotlin property.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bidNoticeEditedAndShownAgain() {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "中标通知书")
        val detail = next(cabinet, DataCabinetDetailByNoticeActivity::class.java)
        // The notice fields fill from the server; waiting on the unit means the reads below see
        // loaded values.
        awaitMain { detail.tv_unit.text.isNotEmpty() }
        assertEquals("滨江置业有限公司", detail.tv_unit.text.toString())
        assertEquals("386.5万元", detail.tv_amount.text.toString())
        // The seeded notice picture (a blue rectangle) is drawn in the picture list.
        val pictures = detail.findViewById<RecyclerView>(R.id.recycler)
        // laidOut makes the picture rows exist as children before they are sampled, and the wait
        // ends only when exactly one row has a blue centre.
        awaitMain { drawnColours(laidOut(pictures)) == listOf(Color.rgb(30, 136, 229)) }
        assertEquals(listOf(Color.rgb(30, 136, 229)), drawnColours(pictures))

        detail.findViewById<android.view.View>(com.vellevex.project.R.id.mEditTv).performClick()
        // The editor is started for a result; its intent is kept so the result can be delivered
        // back to the detail at the end.
        val started = shadowOf(detail).nextStartedActivityForResult
        val edit = open(DataCabinetEditByNoticeActivity::class.java, started.intent)
        // Clearing the unit first checks that the save is refused with a toast.
        edit.et_unit.setText("")
        edit.tv_confrim.performClick()
        assertEquals("请输入建设单位", ShadowToast.getTextOfLatestToast())
        edit.et_unit.setText("江城城投集团")
        edit.et_amount.setText("420")
        edit.tv_confrim.performClick()
        // The editor finishing is the sign that the save reply has arrived.
        awaitMain { edit.isFinishing }
        val saved = server.server.state.rows("cabinetRecords").single { it.str("kind") == "notice" }
        assertEquals("江城城投集团", saved.str("untisName"))
        // The seeded picture path stays in imageList, because only the text fields were edited.
        assertEquals("upload/n1/notice.png", saved.str("imageList"))

        // receiveResult delivers the editor's result code to the detail's onActivityResult, after
        // which it shows the edited amount.
        shadowOf(detail).receiveResult(started.intent, shadowOf(edit).resultCode, null)
        // The amount 420 is shown with the 万元 unit, as 386.5 was.
        awaitMain { detail.tv_amount.text.toString() == "420万元" }
        assertEquals("江城城投集团", detail.tv_unit.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun awardSavedAndListedSitePhotosShown() {
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "工程获奖")
        val awards = next(cabinet, DataCabinetDetailByAwardListActivity::class.java)
        val groups = awards.findViewById<View>(R.id.mRecycler)
        // The award list is awaited until the seeded 省级 group shows, before anything is added.
        awaitMain { laidOut(groups).withText("省级") != null }

        awards.findViewById<View>(R.id.mAddIv).performClick()
        awards.pickFor(DataCabinetEditByAwardActivity::class.java) { edit ->
            val confirm = edit.findViewById<View>(R.id.tv_confrim)
            // Confirming with nothing filled shows that the level is the first field checked.
            confirm.performClick()
            assertEquals("请选择奖项级别", ShadowToast.getTextOfLatestToast())
            edit.tv_award_level.performClick()
            clickText(::dialogView, "省级")
            // Each choice dialog needs its option clicked and then tv_sure pressed.
            dialogView().findViewById<View>(R.id.tv_sure).performClick()
            edit.tv_credential_name.performClick()
            clickText(::dialogView, "省优质工程奖")
            dialogView().findViewById<View>(R.id.tv_sure).performClick()
            edit.tv_start_time.performClick()
            // The date dialogs are confirmed with their preset dates.
            clickText(::dialogView, "确定")
            edit.tv_award_time.performClick()
            clickText(::dialogView, "确定")
            edit.et_award_unit.setText("江城第三建筑公司")
            // The lambda yields the first child of the picture recycler, which is the view
            // attachPicture acts on.
            edit.attachPicture("award.png") { edit.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) }
            confirm.performClick()
            awaitMain { edit.isFinishing }
        }
        awaitMain { laidOut(groups).withText("省优质工程奖") != null }
        // The saved award is the only row in awards, and its group shows 共1项.
        assertTrue(visibleTexts(groups).contains("共1项"))
        val saved = server.server.state.rows("awards").single()
        // The chosen level is stored as its value code in awardsLevelValue.
        assertEquals("GCHJ_SJ", saved.str("awardsLevelValue"))
        // Only the end of the stored path, the file name, is checked.
        assertTrue(saved.str("imageList").endsWith("award.png"))
        clickText({ groups }, "省优质工程奖")
        val award = next(awards, DataCabinetDetailByAwardActivity::class.java)
        val unit = award.findViewById<TextView>(R.id.tv_award_unit)
        awaitMain { unit.text.isNotEmpty() }
        assertEquals("江城第三建筑公司", unit.text.toString())

        // The cabinet activity is still open, so the site photos are reached from it after the
        // award screens.
        clickText({ cabinet.window.decorView }, "现场实景图片")
        val scenes = next(cabinet, DataCabinetDetailByPictureActivity::class.java)
        // laidOut makes the 旁站 row a child view so that it can be clicked.
        clickText({ laidOut(scenes.findViewById<View>(R.id.recycler)) }, "旁站")
        val photos = next(scenes, DataCabinetDetailByPictureListActivity::class.java)
        val list = photos.findViewById<RecyclerView>(R.id.recycler)
        // Each photo row's caption ends in " 上传"; two rows match the two seeded photos.
        awaitMain { visibleTexts(laidOut(list)).count { it.endsWith(" 上传") } == 2 }
        assertEquals(2, visibleTexts(list).count { it.endsWith(" 上传") })
        // The seeded photos are drawn, newest first: ph2 (a purple disc), then ph1 (an orange one).
        awaitMain { drawnColours(laidOut(list)) == listOf(Color.rgb(142, 36, 170), Color.rgb(251, 140, 0)) }
        assertEquals(listOf(Color.rgb(142, 36, 170), Color.rgb(251, 140, 0)), drawnColours(list))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun completedAuditPicturesAllShown() {
        // Two audit pictures kept as the edit screen saves them: joined by a comma, none after the last.
        server.server.state.list("cabinetRecords").add(JsonObject().apply {
            addProperty("kind", "completed")
            addProperty("projectId", "p1")
            addProperty("unitAuditImage", "upload/n1/notice.png,upload/lic1/a.png")
        })
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "工程竣工")
        val detail = next(cabinet, DataCabinetDetailByCompletedActivity::class.java)
        val pictures = detail.findViewById<RecyclerView>(R.id.recycler1)
        // Both comma-joined paths are drawn in stored order: blue for notice.png, then green for
        // a.png.
        awaitMain { drawnColours(laidOut(pictures)) == listOf(Color.rgb(30, 136, 229), 0xFF43A047.toInt()) }
        assertEquals(listOf(Color.rgb(30, 136, 229), 0xFF43A047.toInt()), drawnColours(pictures))
    }

    /** The colour at the centre of each row's drawn picture, null for a row that draws none yet. */
    private fun drawnColours(list: ViewGroup) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.iv_image) }
            .map { (it.drawable as? BitmapDrawable)?.bitmap?.let { b -> b.getPixel(b.width / 2, b.height / 2) } }
}
