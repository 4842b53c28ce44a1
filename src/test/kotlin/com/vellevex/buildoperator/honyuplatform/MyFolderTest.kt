/*
 * Drives the folder screen end to end under Robolectric. openFolder signs u1 in and grants the
 * storage permissions. It then empties the app's download folder, writes the given files, opens
 * the screen from the Me tab and returns both the folder and the activity. Each test opens a row's
 * menu through its operateIv icon, picks dialog buttons by their text, and checks the adapter's
 * names and the files on disk. names reads the adapter's data, so it sees every file, while row
 * searches only the child views laid out on screen.
 */
package com.vellevex.buildoperator.honyuplatform

import android.Manifest
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vellevex.buildoperator.honyuplatform.ui.activity.MyFolderActivity
import com.vellevex.buildoperator.honyuplatform.ui.adapter.MyFolderAdapter
import com.vellevex.project.tools.WebViewToPDFTool
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import com.vellevex.user.tapText
import kotlinx.android.synthetic.main.activity_contact.*
import kotlinx.android.synthetic.main.fragment_me.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J76: Me → 我的文件夹: the files of the download folder are listed, renamed (not to an empty name) and deleted. */
@RunWith(RobolectricTestRunner::class)
class MyFolderTest {
    /**
     * Gives openFolder the server state that signInAs signs u1 in against.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun listRenameDelete() {
        // Two files are written, and the names are compared as a set because this test does not
        // check the listing order.
        val (dir, folder) = openFolder("周报.pdf" to "pdf", "台账.xlsx" to "xlsx")
        assertEquals(setOf("周报.pdf", "台账.xlsx"), names(folder.rcv_recycler).toSet())

        // The operateIv icon in the 周报.pdf row opens a menu dialog. The next dialog is read from
        // getLatestDialog after each tap, so the taps must come in this order.
        row(folder.rcv_recycler, "周报.pdf").findViewById<View>(R.id.operateIv).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "重命名")
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        // The edit box holds the name without its extension, so typing 月报 yields 月报.pdf, as the
        // checks below show.
        assertEquals("周报", editText(rename).text.toString())
        // An empty name is refused with a toast and the dialog stays open, so the same rename view
        // is used again for the second try.
        editText(rename).setText("")
        tapText(rename, "确定")
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast())
        editText(rename).setText("月报")
        tapText(rename, "确定")
        // The list updates after the rename asynchronously, so this waits for the adapter to hold
        // the new name before the disk is checked.
        awaitMain { "月报.pdf" in names(folder.rcv_recycler) }
        assertTrue(File(dir, "月报.pdf").exists())
        assertFalse(File(dir, "周报.pdf").exists())

        // Deleting takes two dialogs: 删除 in the menu, then a confirmation whose 确定 removes the
        // file.
        row(folder.rcv_recycler, "台账.xlsx").findViewById<View>(R.id.operateIv).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "删除")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Compared as an exact list: only 月报.pdf may remain.
        awaitMain { names(folder.rcv_recycler) == listOf("月报.pdf") }
        assertFalse(File(dir, "台账.xlsx").exists())
    }

    @Test
    fun renameOntoAnotherFilesNameKeepsBoth() {
        // The two files hold different texts, so readText can tell afterwards whether either file
        // was overwritten.
        val (dir, folder) = openFolder("周报.pdf" to "week", "月报.pdf" to "month")

        row(folder.rcv_recycler, "周报.pdf").findViewById<View>(R.id.operateIv).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "重命名")
        val rename = ShadowDialog.getLatestDialog().window!!.decorView
        editText(rename).setText("月报")
        tapText(rename, "确定")
        // The clash is refused with a toast, and the reads below show that both files kept their
        // own contents.
        assertEquals("重命名失败！新文件名已存在", ShadowToast.getTextOfLatestToast())
        assertEquals("week", File(dir, "周报.pdf").readText())
        assertEquals("month", File(dir, "月报.pdf").readText())
    }

    /** The download folder holding just these files (name to text), opened from the Me tab. */
    private fun openFolder(vararg files: Pair<String, String>): Pair<File, MyFolderActivity> {
        // u1 is signed in against the server state before any screen is opened.
        signInAs(server.server.state, "u1")
        // Granted before the folder screen starts, because that screen lists, renames and deletes
        // files on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the folder the app saves its downloads and PDFs in (under Robolectric a real folder that outlives the test)
        val dir = File(WebViewToPDFTool.getOutputPath("")).apply { listFiles()?.forEach { it.delete() } }
        // Each pair becomes a file named by its first part and holding its second part as text;
        // for example, 周报.pdf holds pdf.
        files.forEach { (name, text) -> File(dir, name).writeText(text) }
        // Under Robolectric, the tap only records the start intent. startedActivity returns that
        // intent, and buildActivity runs the folder screen with it.
        openMeTab().view!!.ll_my_folder.performClick()
        val folder = Robolectric.buildActivity(MyFolderActivity::class.java, startedActivity(MyFolderActivity::class.java)).setup().get()
        // Waits until the listing has as many names as files were written, so each test starts
        // from a full list.
        awaitMain { names(folder.rcv_recycler).size == files.size }
        return dir to folder
    }

    /**
     * Returns only the child views laid out, which are the rows on screen and not necessarily
     * every adapter item.
     */
    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Reads the names from the adapter's data rather than from views, so rows that are not laid
     * out still count.
     */
    private fun names(list: RecyclerView) = (list.adapter as MyFolderAdapter).data.map { it.name }

    /**
     * Throws NoSuchElementException when no laid-out row shows that name.
     */
    private fun row(list: ViewGroup, name: String) = rows(list).first { it.findViewById<TextView>(R.id.fileNameTv).text.toString() == name }

    /**
     * Searches depth-first for the first EditText under root. A branch without one throws from
     * first(), and runCatching turns that into null. The whole call throws only when root holds no
     * EditText at all.
     */
    private fun editText(root: View): EditText =
            if (root is EditText) root else (0 until (root as ViewGroup).childCount).mapNotNull { i ->
                root.getChildAt(i).let { if (it is EditText || it is ViewGroup) runCatching { editText(it) }.getOrNull() else null }
            }.first()
}
