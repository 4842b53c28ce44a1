/*
 * Opens the operation video list from the Me tab against the stub server and waits for the
 * server's three videos. Text typed into the search field narrows the adapter to names containing
 * the word, and clearing the field brings back all three.
 */
package com.vellevex.buildoperator.honyuplatform

import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListActivity
import com.vellevex.project.ui.activity.FunctionVideo.activity.FunctionVideoListAdapter
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import kotlinx.android.synthetic.main.activity_function_video_list.*
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J77: Me → 操作视频: every video the server has, narrowed by the search word. */
@RunWith(RobolectricTestRunner::class)
class FunctionVideoTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun listAndSearch() {
        signInAs(server.server.state, "u1")
        openMeTab().view!!.ll_function_video.performClick()
        // The list screen is built from the intent the Me tab started.
        val videos = Robolectric.buildActivity(FunctionVideoListActivity::class.java, startedActivity(FunctionVideoListActivity::class.java)).setup().get()
        // Reads names straight from the adapter's data, so the filtering shows without laying out
        // rows.
        fun names() = (videos.rc_list.adapter as FunctionVideoListAdapter).data.map { it.vidoName }
        // Loading is asynchronous, so the test waits until three names are present.
        awaitMain { names().size == 3 }
        assertEquals(listOf("现场问题录入", "现场巡视记录", "旁站记录填写"), names())

        videos.mSearchWordEt.setText("现场")
        // No wait follows the typing, so the assertion expects the filter to apply during the text
        // change.
        assertEquals(listOf("现场问题录入", "现场巡视记录"), names())
        videos.mSearchWordEt.setText("")
        assertEquals(3, names().size)
    }
}
