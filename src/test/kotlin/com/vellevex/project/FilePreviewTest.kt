/*
 * Covers the viewers reached from documents and pictures. The first test stores u1's login in
 * AppPrefsUtils and walks home → console → 知识库 → folder → document. PreviewFileActivity then
 * downloads the file and starts a view intent on it, after which the document is marked expired.
 * The second test seeds three generated PNGs as the pictures of a work record, opens the pager on
 * the second and swipes to the third. It then opens a seeded site photo from the data cabinet. The
 * two private helpers at the end find and click views by the text they show.
 */
package com.vellevex.project

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.base.utils.AppPrefsUtils
import com.vellevex.buildoperator.honyuplatform.ui.activity.HomePageActivity
import com.vellevex.project.LedgerPath.manageTile
import com.vellevex.project.LedgerPath.next
import com.vellevex.project.LedgerPath.open
import com.vellevex.project.Picking.clickText
import com.vellevex.project.ui.activity.DataCabinetActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureActivity
import com.vellevex.project.ui.activity.DataCabinetDetailByPictureListActivity
import com.vellevex.project.ui.activity.KnowledgeActivity
import com.vellevex.project.ui.activity.PhotoViewActivity
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.fragment.ConsoleFragment
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import com.vellevex.user.awaitStarted
import kotlinx.android.synthetic.main.activity_knowledge_list.*
import kotlinx.android.synthetic.main.activity_project_work_detail.*
import kotlinx.android.synthetic.main.fragment_console.view.*
import kotlinx.android.synthetic.main.fragment_project.*
import kotlinx.android.synthetic.main.home_page_activity.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64

/** J82: a knowledge document's preview downloads it from the server into the app's cache and hands it to a viewer; 过期 marks it expired. */
@RunWith(RobolectricTestRunner::class)
class FilePreviewTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun documentIsDownloadedShownAndMarkedExpired() {
        // The token, user id and phone are stored here because the home page is built directly,
        // without going through login.
        AppPrefsUtils.putString("token", server.server.state.issueToken("u1"))
        AppPrefsUtils.putString("userId", "u1")
        AppPrefsUtils.putString("phone", "13800000001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        // Page 2 of the home pager holds the ConsoleFragment.
        home.mContainer.currentItem = 2
        val console = home.supportFragmentManager.fragments.first { it is ConsoleFragment }.view!!
        awaitMain { console.mRecycler1.childCount > 0 }
        // The 知识库 tile can sit in any of the three console lists, so the one showing it is picked.
        listOf(console.mRecycler1, console.mRecycler2, console.mRecycler3).first { visibleTexts(it).contains("知识库") }.tap("知识库")
        val knowledge = Robolectric.buildActivity(KnowledgeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { visibleTexts(knowledge.container).contains("安全") }
        // The folder's arrow opens it.
        var row = knowledge.container.showing("安全")
        // The folder name's own view has no arrow, so the search climbs parents until it reaches
        // the row holding rl_image_layout.
        while (row.findViewById<View>(R.id.rl_image_layout) == null) row = row.parent as View
        row.findViewById<View>(R.id.rl_image_layout).performClick()
        awaitMain { visibleTexts(knowledge.container).contains("消防检查要点.pdf") }
        knowledge.container.tap("消防检查要点.pdf")

        val intent = shadowOf(knowledge).nextStartedActivity
        // The title passed on is the file name without its .pdf extension.
        assertEquals("消防检查要点", intent.getStringExtra("title"))
        val preview = Robolectric.buildActivity(PreviewFileActivity::class.java, intent).setup().get()
        var viewer: Intent? = null
        // The viewer intent is started only after the download, so it is polled until one appears.
        awaitMain { viewer = shadowOf(preview).nextStartedActivity; viewer != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        val file = File(viewer!!.data!!.path!!)
        // The downloaded copy sits directly in the app's external cache directory.
        assertEquals(preview.externalCacheDir, file.parentFile)
        // The file's text must equal the body the server serves for this document.
        assertEquals("XF-01 消防检查要点.pdf\n消防", file.readText())

        val expire = preview.findViewById<TextView>(R.id.tv_commit)
        // The button reads 过期 once the loaded document is still current.
        awaitMain { expire.text == "过期" }
        expire.performClick()
        // Confirming the dialog sends the expiry. After that, both the button text and k2's stored
        // status change.
        ShadowDialog.getLatestDialog().findViewById<View>(com.vellevex.base.R.id.id_btn_ok).performClick()
        awaitMain { expire.text == "已过期" }
        assertEquals("已过期", server.server.state.find("knowledge", "id", "k2")!!.str("status"))
    }

    /**
     * J82: a work record's second picture opens the image pager on that picture; paging on shows the third.
     * A seeded site photo tapped in the data cabinet is drawn in the pager too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun picturesPageFromTheTappedOne() {
        val state = server.server.state
        // Three pictures told apart by their widths, kept by the server as uploads are.
        val paths = listOf(30, 40, 50).mapIndexed { i, width ->
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // NATIVE graphics mode makes these real PNG bytes, so widths can be read back. Each is
            // stored base64-encoded under bytes in a files row whose id and name form the returned
            // path.
            state.list("files").add(JsonObject().apply {
                addProperty("id", "pic$i"); addProperty("fileName", "$i.png"); addProperty("bytes", Base64.getEncoder().encodeToString(png.toByteArray()))
            })
            "upload/pic$i/$i.png"
        }
        state.list("works").add(JsonObject().apply {
            addProperty("id", "w3"); addProperty("projectId", "p1"); addProperty("workType", "1"); addProperty("content", "巡视外脚手架")
            // imageList joins the paths in width order, so index 1 is the 40-pixel picture.
            addProperty("reportId", "u2"); addProperty("startTime", System.currentTimeMillis()); addProperty("imageList", paths.joinToString(","))
        })
        val detail = openWorkReportedByLiNa(state)
        // All three thumbnails must be laid out before the second one is clicked.
        awaitMain { detail.rv_work_images.childCount == 3 }

        detail.rv_work_images.getChildAt(1).performClick()
        // Built from the intent the click started, which awaitStarted waits for.
        val photos = Robolectric.buildActivity(PhotoViewActivity::class.java, awaitStarted(PhotoViewActivity::class.java)).setup().get()
        val pager = photos.findViewById<ViewPager>(R.id.viewpager)
        // The page in view is the one the pager has scrolled to; its picture's width tells which it is.
        fun shownWidth() = (0 until pager.childCount).map { pager.getChildAt(it) }.singleOrNull { it.left == pager.scrollX }
                ?.findViewById<ImageView>(R.id.img_photoview)?.drawable.let { (it as? BitmapDrawable)?.bitmap?.width }
        // Tapping the second thumbnail must open the pager on index 1, the 40-pixel picture.
        awaitMain { shownWidth() == 40 }
        assertEquals(1, pager.currentItem)
        assertEquals(40, shownWidth())

        // A swipe of a page to the left moves on to the third picture.
        pager.beginFakeDrag()
        // A drag of the whole pager width to the left moves one page on, to index 2.
        pager.fakeDragBy(-pager.width.toFloat())
        pager.endFakeDrag()
        awaitMain { shownWidth() == 50 }
        assertEquals(2, pager.currentItem)
        assertEquals(50, shownWidth())

        // The seeded site photo ph3 (a red disc, 160x120) tapped in the data cabinet's 工程进展 list is drawn in the pager.
        val cabinet = open(DataCabinetActivity::class.java, manageTile(server, "资料柜"))
        clickText({ cabinet.window.decorView }, "现场实景图片")
        val scenes = next(cabinet, DataCabinetDetailByPictureActivity::class.java)
        clickText({ laidOut(scenes.findViewById<View>(R.id.recycler)) }, "工程进展")
        val progress = next(scenes, DataCabinetDetailByPictureListActivity::class.java).findViewById<ViewGroup>(R.id.recycler)
        // The progress list is waited on until laid out, so it has a row to click.
        awaitMain { laidOut(progress).childCount > 0 }
        progress.getChildAt(0).performClick()
        val seeded = Robolectric.buildActivity(PhotoViewActivity::class.java, awaitStarted(PhotoViewActivity::class.java)).setup().get()
        // Returns the bitmap width and the pixel at (80, 60), the middle of the 160x120 photo.
        fun drawn() = (seeded.findViewById<ImageView>(R.id.img_photoview).drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.getPixel(80, 60) }
        awaitMain { drawn() == 160 to Color.rgb(229, 57, 53) }
        assertEquals(160 to Color.rgb(229, 57, 53), drawn())
    }
}

/**
 * Collects every view under this one whose text contains the given text and takes the first. If
 * none matches, first() throws NoSuchElementException.
 */
private fun View.showing(text: String): View = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

/** Clicks the clickable view around the first view showing the text. */
private fun View.tap(text: String) {
    var view = showing(text)
    // Climbs to the nearest ancestor with a click listener. One must exist, since the cast fails
    // once the parent is no longer a View.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}
