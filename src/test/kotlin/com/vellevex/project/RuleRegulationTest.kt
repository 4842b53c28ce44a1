/*
 * Opens the rules tree from a workbench tile, clicks a document, and follows it into the preview
 * screen and then to an external viewer. The first intent carries the document's url, type and
 * title. The preview screen, given storage permission, fetches the file and starts an ACTION_VIEW
 * intent that points at a local copy. Each activity is built from the intent the previous one
 * started.
 */
package com.vellevex.project

import android.Manifest
import android.content.Intent
import android.view.View
import com.vellevex.project.ui.activity.PreviewFileActivity
import com.vellevex.project.ui.activity.RuleRegulationActivity
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_rule_regulation.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J50: Workbench → 规章制度 shows the tree of folders and documents; a document opens in a viewer. */
@RunWith(RobolectricTestRunner::class)
class RuleRegulationTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun documentOpensItsPreview() {
        val intent = openTile(workbench(server, "u1"), "规章制度")
        val activity = Robolectric.buildActivity(RuleRegulationActivity::class.java, intent).setup().get()
        // Waits until the tree shows any text before reading it in full.
        awaitMain { visibleTexts(activity.container).isNotEmpty() }

        // The exact list also fixes the order: the document sits between its folder and the next
        // folder.
        assertEquals(listOf("安全管理", "安全生产管理制度.pdf", "人事管理"), visibleTexts(activity.container))
        // The view holding the text may have no click listener of its own. The loop climbs the
        // parents until it reaches one that has a listener, and clicks that.
        var node: View = activity.container.viewShowing("安全生产管理制度.pdf")
        while (!node.hasOnClickListeners()) node = node.parent as View
        node.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewFileActivity::class.java.name, preview.component!!.className)
        // The url is the stub server's base plus the document path (r2). The title drops the .pdf
        // that `fileType` carries.
        assertEquals(server.server.url + "/manager/app/file/rules/r2", preview.getStringExtra("url"))
        assertEquals("pdf", preview.getStringExtra("fileType"))
        assertEquals("安全生产管理制度", preview.getStringExtra("title"))
        // the document, fetched from the server, is handed to a viewer (storage allowed)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val opened = Robolectric.buildActivity(PreviewFileActivity::class.java, preview).setup().get()
        var viewer: Intent? = null
        // `nextStartedActivity` removes each intent as it is read, so the one matching ACTION_VIEW
        // is kept in `viewer` inside the wait.
        awaitMain { viewer = shadowOf(opened).nextStartedActivity; viewer?.action == Intent.ACTION_VIEW }
        // The viewer's data path names a local file, and its text must be the body the stub server
        // served for this document.
        assertEquals("安全管理 安全生产管理制度.pdf", File(viewer!!.data!!.path!!).readText())
    }
}

/** The first view under this one that shows the text. */
private fun View.viewShowing(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
