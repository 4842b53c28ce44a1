/*
 * Covers creating work records from the Project tab's grid. The first test records an inspection,
 * which is first refused for the missing area. It then fills the area, the time, the content and a
 * photo written into the app's pictures folder and picked through the picture selector, and
 * expects a third works row. The second test adds a category dictionary and walks the validation
 * order of the 其他工作 tile: time, category, title, then a content check that refuses an escaped
 * character. Each save is confirmed by counting works rows on the stub server, then reading the
 * last one.
 */
package com.vellevex.project

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelectorActivity
import com.vellevex.base.common.BaseConstant
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.ui.activity.ProjectWorkActivity
import com.vellevex.project.ui.activity.ProjectWorkEditActivity
import com.vellevex.project.ui.fragment.ProjectFragment
import com.vellevex.project.Picking.clickText
import com.vellevex.project.Picking.dialogView
import com.vellevex.project.Picking.pickFirstPicture
import com.vellevex.project.Picking.pickArea
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.withText
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.awaitStarted
import kotlinx.android.synthetic.main.fragment_project.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J26: record a site inspection (area, time, content, photo) from the work grid; the list shows it. */
@RunWith(RobolectricTestRunner::class)
class ProjectWorkEditTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun recordInspection() {
        // Unlike the path helpers, this test stores userId u1 in prefs alongside the token.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // The add permission is awaited as well as the project id before the grid is used.
        awaitMain { BaseConstant.projectId == "p1" && BaseConstant.hasAddPermission() }
        val grid = home.supportFragmentManager.fragments.filterIsInstance<ProjectFragment>().single().mRecycler
        clickText({ grid }, "现场巡视")
        val started = awaitStarted(ProjectWorkActivity::class.java)
        // The inspection tile passes workType "1", the same value the saved record carries.
        assertEquals("1", started.getStringExtra("workType"))
        val list = Robolectric.buildActivity(ProjectWorkActivity::class.java, started).setup().get()
        // A seeded row's reporter text shows that the list has loaded.
        awaitMain { list.window.decorView.withText("上报人  张伟") != null }

        list.findViewById<View>(R.id.mAddIv).performClick()
        // The add request is kept so that the edit screen's result can be routed back to the list.
        val add = shadowOf(list).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(ProjectWorkEditActivity::class.java, add.intent).setup().get()
        // On an empty form, the area is the first required field reported.
        edit.findViewById<View>(R.id.tv_confrim).performClick()
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast())

        edit.findViewById<View>(R.id.ll_area_layout).performClick()
        // The area is chosen by name, and it is saved as areaId a3.
        edit.pickArea("地下车库")
        edit.findViewById<View>(R.id.ll_show_time_layout).performClick()
        clickText(::dialogView, "确定")
        edit.findViewById<EditText>(R.id.et_project_content).setText("巡视地下车库顶板防水施工")

        // An 8x8 PNG is written into the app's external pictures folder so that the picker has an
        // image to list.
        val photo = File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "garage.png")
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image grid's first child is clicked to start picture selection.
        edit.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        edit.pickFor(PictureSelectorActivity::class.java) { picker ->
            pickFirstPicture(picker)
        }

        edit.findViewById<View>(R.id.tv_confrim).performClick()
        // Two works rows are seeded, so a third one means the save reached the server.
        awaitMain { server.server.state.rows("works").size == 3 }
        val saved = server.server.state.rows("works").last()
        assertEquals("1", saved.str("workType"))
        assertEquals("a3", saved.str("areaId"))
        assertEquals("巡视地下车库顶板防水施工", saved.str("content"))
        // imageList holds the URL of the file just uploaded, which is the last files row.
        assertEquals(server.server.state.rows("files").last().str("url"), saved.str("imageList"))

        awaitMain { edit.isFinishing }
        // The edit screen's result goes back to the list under the add request, and the list then
        // shows the new record's area.
        shadowOf(list).receiveResult(add.intent, shadowOf(edit).resultCode, null)
        awaitMain { list.window.decorView.withText("地下车库") != null }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun otherWorkNeedsTimeCategoryTitleAndPlainText() {
        val state = server.server.state
        // A QTGZLB dictionary with the single entry HY is added before the edit screen opens, and
        // the category dialog then offers it.
        state.root.getAsJsonObject("dictionaries").add("QTGZLB", JsonArray().apply {
            add(JsonObject().apply { addProperty("code", "HY"); addProperty("name", "会议") })
        })
        val edit = newWorkRecord(state, "其他工作")
        val confirm = edit.findViewById<View>(R.id.tv_confrim)

        // Other work has no area: the first thing asked for is its time.
        assertFalse(edit.findViewById<View>(R.id.ll_area_layout).isShown)
        // This screen's first missing field is reported as the time.
        confirm.performClick()
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.ll_show_time_layout).performClick()
        clickText(::dialogView, "确定")
        confirm.performClick()
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.ll_category_parent_layout).performClick()
        clickText(::dialogView, "会议")
        clickText(::dialogView, "确定")
        confirm.performClick()
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.tv_theme_name).setText("监理周例会")
        // The escaped surrogate pair at the end of the content is what triggers the
        // illegal-character toast.
        edit.findViewById<EditText>(R.id.et_project_content).setText("例会顺利\uD83D\uDE00")
        confirm.performClick()
        assertEquals("内容中含有非法字符", ShadowToast.getTextOfLatestToast())
        // There are still two rows because the refused submit saved nothing.
        assertEquals(2, state.rows("works").size)

        edit.findViewById<EditText>(R.id.et_project_content).setText("通报本周质量安全情况")
        confirm.performClick()
        awaitMain { state.rows("works").size == 3 }
        val saved = state.rows("works").last()
        // The tile saves workType 7 and category code HY from the dictionary, with an empty areaId
        // since the screen has no area.
        assertEquals(listOf("7", "HY", "监理周例会", "通报本周质量安全情况", ""),
                listOf("workType", "category", "title", "content", "areaId").map { saved.str(it) })
    }
}
