package com.vellevex.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.vellevex.project.ui.activity.LibraryBorrowActivity
import com.vellevex.project.ui.activity.LibraryListActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.testing.visibleTexts
import kotlinx.android.synthetic.main.activity_library_borrow.*
import kotlinx.android.synthetic.main.activity_library_list.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J52: 电子图书馆 lists the books with their copies on the shelf; a copy's QR code scanned is borrowed. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    fun scannedCopyBorrowed() {
        val list = Robolectric.buildActivity(LibraryListActivity::class.java, openTile(workbench(server, "u1"), "电子图书馆")).setup().get()
        awaitMain { visibleTexts(list.rc_list).contains("建设工程监理规范") }
        assertTrue(visibleTexts(list.rc_list).containsAll(listOf("共2本", "库存1本")))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        list.findViewById<View>(R.id.mAddIv).performClick()
        // the scanner hands back the text of the copy's QR label
        val scan = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", """{"info_id": "bc1"}"""))
        val borrow = Robolectric.buildActivity(LibraryBorrowActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        awaitMain { borrow.tv_book_name.text.toString() == "建设工程监理规范" }
        assertEquals("借书申请", borrow.findViewById<TextView>(R.id.mTitleTv).text.toString())
        borrow.btn_submit.performClick()
        awaitMain { borrow.isFinishing }
        assertEquals("u1", server.server.state.find("bookCopies", "infoId", "bc1")!!.str("borrowerId"))
    }
}
