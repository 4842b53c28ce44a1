/*
 * Opens the knowledge base from u1's workbench against the stub server and checks that the tree
 * shows a single top node. It then types a key word, which filters the tree down to one file, and
 * follows that file to the preview screen, checking the URL and title handed over. A second test
 * calls KnowledgeTool directly to check that the same search, recorded twice, leaves one history
 * entry.
 */
package com.vellevex.project

import android.view.View
import com.vellevex.project.ui.activity.KnowledgeActivity
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.utils.KnowledgeTool
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_knowledge_list.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J51: Workbench → 知识库 shows the tree; a key word searched lists the matching document, which opens its preview. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun searchAndOpenADocument() {
        val intent = openTile(workbench(server, "u1"), "知识库")
        val activity = Robolectric.buildActivity(KnowledgeActivity::class.java, intent).setup().get()
        // The tree loads asynchronously. The test waits until anything is visible, then requires
        // exactly one top node.
        awaitMain { visibleTexts(activity.container).isNotEmpty() }
        assertEquals(listOf("安全"), visibleTexts(activity.container))

        // The filter reacts to the text as it is set, so the next assertion runs without waiting.
        activity.tv_search_knowledge.setText("消防")
        assertEquals(listOf("消防检查要点.pdf"), visibleTexts(activity.container))
        // The label may not take clicks itself, so the loop climbs its parents to the first view
        // with a click listener and taps that.
        var node: View = ArrayList<View>().also { activity.container.findViewsWithText(it, "消防检查要点.pdf", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!node.hasOnClickListeners()) node = node.parent as View
        node.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewFileActivity::class.java.name, preview.component!!.className)
        // The preview URL joins the server's base URL, file id k2 and the user's login name. The
        // title is the file name without ".pdf".
        assertEquals(server.server.url + "/manager/app/file?id=k2&loginName=13800000001", preview.getStringExtra("url"))
        assertEquals("消防检查要点", preview.getStringExtra("title"))
    }

    /** A search word holding a space is kept once in the history, however often it is searched. */
    @Test
    fun aRepeatedSearchIsRecordedOnce() {
        KnowledgeTool.addRecord("消防 检查")
        KnowledgeTool.addRecord("消防 检查")
        // `!!` makes a null history a failure rather than an empty list.
        assertEquals(listOf("消防 检查"), KnowledgeTool.getRecentAudits()!!.map { it.name })
    }
}
