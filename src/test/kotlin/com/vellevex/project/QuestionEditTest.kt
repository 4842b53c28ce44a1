package com.vellevex.project

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.Picking.attachPicture
import com.vellevex.project.ui.activity.QuestionDetailActivity
import com.vellevex.project.ui.activity.QuestionEditActivity
import com.vellevex.project.ui.activity.QuestionListActivity
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickArea
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.Picking.withText
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import kotlinx.android.synthetic.main.activity_question_edit_layout.*
import kotlinx.android.synthetic.main.activity_question_list_layout.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J24: record a site problem with category, area, unit, person, notice, times, text and a photo; the list shows it, its detail the photo. */
@RunWith(RobolectricTestRunner::class)
class QuestionEditTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recordProblem() {
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        awaitMain { BaseConstant.projectId == "p1" && BaseConstant.hasAddPermission() }
        clickText({ home.window.decorView }, "现场问题")
        val list = Robolectric.buildActivity(QuestionListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Rows show no title: q1 (脚手架连墙件缺失) shows as its category, 安全.
        awaitMain { list.window.decorView.withText("安全") != null }

        list.mAddIv.performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(QuestionEditActivity::class.java, started.intent).setup().get()
        edit.publish.performClick()
        assertEquals("缺少现场问题类别", ShadowToast.getTextOfLatestToast())

        edit.lin_type.performClick()
        pick("质量")
        edit.lin_area.performClick()
        edit.pickArea("3号楼")
        edit.lin_corperation.performClick()
        pick("江城第三建筑公司")
        edit.lin_responsible.performClick()
        pick("赵刚")
        edit.lin_notice_stype.performClick()
        pick("短信")
        edit.ll_real_create_time.performClick()
        clickText(::dialogView, "确定")
        edit.ll_real_deadline_time.performClick()
        clickText(::dialogView, "确定")
        edit.et_project_content.setText("3号楼外架拉结点缺少")

        // A photo in the app's Pictures folder, picked through the gallery.
        edit.attachPicture("site.png") { edit.recycler.getChildAt(0) }

        edit.publish.performClick()
        awaitMain { server.server.state.rows("problems").size == 4 }
        val saved = server.server.state.rows("problems").last()
        assertEquals("ZL", saved.str("category"))
        assertEquals("a2", saved.str("areaId"))
        assertEquals("un1", saved.str("unitsId"))
        assertEquals("up1", saved.str("personLiableId"))
        assertEquals("n1", saved.str("adviceId"))
        assertEquals("3号楼外架拉结点缺少", saved.str("content"))
        assertEquals("site.png", server.server.state.rows("files").last().str("fileName"))
        assertEquals(server.server.state.rows("files").last().str("url"), saved.str("imageList"))

        // The editor closes with OK and every tab loads again; 全部, the tab shown, lists the new problem first
        // (the seeded problems are in 3号楼 too, and the other tabs may load before it).
        awaitMain { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null)
        val all = list.supportFragmentManager.fragments.single { it.arguments?.getString("fragmentType") == "all" }.view!!
        awaitMain { all.withText("3号楼") != null }
        val row = rowWithText(all, "3号楼")
        assertTrue(row.withText("质量") != null && row.withText("整改中") != null)

        // Its detail draws the photo as the server gives it back (the picked picture is 8 pixels wide).
        row.performClick()
        val detail = Robolectric.buildActivity(QuestionDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        val photos = detail.findViewById<RecyclerView>(R.id.mQuestionPicRv)
        awaitMain { (photos.getChildAt(0)?.findViewById<ImageView>(R.id.iv_image)?.drawable as? BitmapDrawable)?.bitmap?.width == 8 }
    }

    /** Ticks the row showing [text] in the open choice sheet and confirms. */
    private fun pick(text: String) {
        clickText(::dialogView, text)
        clickText(::dialogView, "确定")
    }
}
