/*
 * Seeds offline drafts straight into the local database as DBFlow models, then drives the Me tab
 * and the draft screen against the test server. Each test signs in as u1, saves the models, opens
 * the Me tab, taps its draft entry and builds WorkDraftActivity from the Intent awaitStarted
 * returns. A category tab must be tapped before its adapter fills. Uploads are checked by the rows
 * the server records, and deletes by the local count. The second test also checks that photos kept
 * only on the device are uploaded as files, with their server paths placed ahead of those already
 * uploaded.
 */
package com.vellevex.project

import android.view.View
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.vellevex.base.db.model.QuestionModel
import com.vellevex.base.db.model.WorkModel
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.ui.activity.WorkDraftActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import com.vellevex.user.awaitStarted
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import kotlinx.android.synthetic.main.activity_work_temp_layout.*
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J29: inspection records kept offline are counted on the Me tab, listed under their type, one submitted, one deleted. */
@RunWith(RobolectricTestRunner::class)
class WorkDraftTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun submitAndDeleteDrafts() {
        // Signing in first makes the Me tab and the uploads run as u1.
        signInAs(server.server.state, "u1")
        listOf("d1" to "巡视三号楼外架", "d2" to "巡视地下车库").forEach { (id, text) ->
            WorkModel().apply {
                this.id = id; workType = "1"; projectId = "p1"; areaId = "a3"; areaName = "地下车库"; content = text
                startTime = System.currentTimeMillis()
            }.save()
        }
        val me = openMeTab().view!!
        assertEquals("2", me.mCountTv.text.toString())
        me.ll_work_buffer.performClick()
        // The Me tab's tap starts WorkDraftActivity; awaitStarted gives that Intent, and the
        // screen is built and set up from it here.
        val drafts = Robolectric.buildActivity(WorkDraftActivity::class.java, awaitStarted(WorkDraftActivity::class.java)).setup().get()
        // Tapping this category tab is what loads the two work drafts into the adapter.
        drafts.include_lay_scene_look.performClick()
        awaitMain { drafts.adapter!!.data.size == 2 }

        rowWithText(drafts.mRecycler, "巡视三号楼外架").findViewById<View>(R.id.mUploadBpb).performClick()
        // One submission takes works from two rows to 3. In the same step the submitted draft
        // leaves the list, which drops to 1.
        awaitMain { server.server.state.rows("works").size == 3 && drafts.adapter!!.data.size == 1 }
        val saved = server.server.state.rows("works").last()
        assertEquals(listOf("1", "a3", "巡视三号楼外架"), listOf(saved.str("workType"), saved.str("areaId"), saved.str("content")))

        rowWithText(drafts.mRecycler, "巡视地下车库").findViewById<View>(R.id.mDeleteBpb).performClick()
        // Runs the main looper 2.1 s ahead so the delete's posted work finishes before anything is
        // counted.
        idleFor(2100)
        // After both actions no WorkModel is left in the database, the list has no rows, and the
        // Me tab count shows 0.
        assertEquals(0L, SQLite.selectCountOf().from(WorkModel::class.java).count())
        assertEquals(0, drafts.mRecycler.childCount)
        assertEquals("0", me.mCountTv.text.toString())
    }

    @Test
    fun draftPhotosAreUploadedBeforeSubmitting() {
        val state = server.server.state
        signInAs(state, "u1")
        // Two 64-byte files in the app's cache directory; their paths are stored below as the
        // drafts' local images.
        val photos = listOf("garage.png", "crack.png").map { File(RuntimeEnvironment.getApplication().cacheDir, it).apply { writeBytes(ByteArray(64) { 7 }) } }
        // A record with a photo taken offline and one already on the server; a problem with a photo taken offline.
        WorkModel().apply {
            id = "d1"; workType = "1"; projectId = "p1"; areaId = "a3"; areaName = "地下车库"; content = "巡视地下车库"
            startTime = System.currentTimeMillis(); localImageList = photos[0].path; netImageList = "upload/f0/old.png"
        }.save()
        QuestionModel().apply {
            id = "d2"; projectId = "p1"; category = "ZL"; areaId = "a2"; unitsId = "un1"; personLiableId = "up1"; adviceId = "n1"
            content = "3号楼墙面开裂"; startTime = System.currentTimeMillis(); localImageList = photos[1].path
        }.save()
        openMeTab().view!!.ll_work_buffer.performClick()
        val drafts = Robolectric.buildActivity(WorkDraftActivity::class.java, awaitStarted(WorkDraftActivity::class.java)).setup().get()

        drafts.include_lay_scene_look.performClick()
        // This tab holds only the one work draft; the question draft is listed under the other
        // tab.
        awaitMain { drafts.adapter!!.data.size == 1 }
        rowWithText(drafts.mRecycler, "巡视地下车库").findViewById<View>(R.id.mUploadBpb).performClick()
        awaitMain { state.rows("works").size == 3 && drafts.adapter!!.data.isEmpty() }
        // The newly uploaded photo's path, upload/f1/garage.png, comes first, then the
        // already-uploaded old.png, joined by a comma.
        assertEquals("upload/f1/garage.png,upload/f0/old.png", state.rows("works").last().str("imageList"))

        drafts.include_lay_problem_find.performClick()
        awaitMain { drafts.adapter!!.data.size == 1 }
        rowWithText(drafts.mRecycler, "3号楼墙面开裂").findViewById<View>(R.id.mUploadBpb).performClick()
        // One submission takes problems from three rows to 4.
        awaitMain { state.rows("problems").size == 4 }
        assertEquals("upload/f2/crack.png", state.rows("problems").last().str("imageList"))
        // The last two files rows are the two uploads, in the order they were submitted.
        assertEquals(listOf("garage.png", "crack.png"), state.rows("files").takeLast(2).map { it.str("fileName") })
    }
}
