/*
 * Exercises the library screens reached from u1's workbench against the stub server. A scan is
 * simulated in two steps: the add button starts the scanner for a result, and receiveResult
 * answers it with the label text in the "result" extra. The list then starts the borrow screen,
 * whose title, fields and submit button depend on the copy: free, lent to the caller, lent to
 * another user, or unknown. Each test confirms its effect by reading the stub server's tables:
 * copies, loan records or comments. The last test pages the loan records by dragging the pull-up
 * layout with synthetic touch events.
 */
package com.vellevex.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.vellevex.project.Picking.pickFor
import com.vellevex.project.Picking.rowWithText
import com.vellevex.project.ui.activity.LibraryDetailActivity
import com.vellevex.project.ui.activity.LibraryEvaluteActivity
import com.vellevex.project.ui.activity.LibraryBorrowActivity
import com.vellevex.project.ui.activity.LibraryListActivity
import com.vellevex.project.ui.activity.LibraryRecordListActivity
import com.vellevex.project.ui.adapter.LibraryRecordListAdapter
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
import org.robolectric.shadows.ShadowToast

/**
 * J52: 电子图书馆 lists the books with their copies on the shelf; a copy's QR code scanned is borrowed, and
 * scanned again by its borrower it goes back; a book's page takes comments.
 */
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
        // The row shows the number of copies owned and the number on the shelf.
        assertTrue(visibleTexts(list.rc_list).containsAll(listOf("共2本", "库存1本")))

        // The camera permission is granted before the add button is tapped, since the scan starts
        // from that tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        list.findViewById<View>(R.id.mAddIv).performClick()
        // the scanner hands back the text of the copy's QR label
        val scan = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("result", """{"info_id": "bc1"}"""))
        // The list answers the scan result with a plain start of the borrow screen.
        val borrow = Robolectric.buildActivity(LibraryBorrowActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        awaitMain { borrow.tv_book_name.text.toString() == "建设工程监理规范" }
        assertEquals("借书申请", borrow.findViewById<TextView>(R.id.mTitleTv).text.toString())
        borrow.btn_submit.performClick()
        awaitMain { borrow.isFinishing }
        // The copy row in bookCopies now names u1 as the borrower.
        assertEquals("u1", server.server.state.find("bookCopies", "infoId", "bc1")!!.str("borrowerId"))

        // The same label, scanned again by its borrower, leads to the return request instead of
        // the borrow request.
        list.findViewById<View>(R.id.mAddIv).performClick()
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("result", """{"info_id": "bc1"}"""))
        val back = Robolectric.buildActivity(LibraryBorrowActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        awaitMain { back.findViewById<TextView>(R.id.mTitleTv).text.toString() == "还书申请" }
        // The loan began earlier in this same test, so the return form shows 0 days.
        assertEquals(listOf("建设工程监理规范", "JL-001", "0天"), listOf(back.tv_book_name, back.tv_book_num, back.tv_day_count).map { it.text.toString() })
        back.btn_submit.performClick()
        awaitMain { back.isFinishing }
        // A return clears borrowerId to an empty string.
        assertEquals("", server.server.state.find("bookCopies", "infoId", "bc1")!!.str("borrowerId"))
        val loan = server.server.state.rows("bookRecords").single { it.str("infoId") == "bc1" }
        // The single loan record for bc1 starts and ends on the same day.
        assertEquals(loan.str("startTime"), loan.str("endTime"))
    }

    @Test
    fun commentShownOnTheBook() {
        val list = Robolectric.buildActivity(LibraryListActivity::class.java, openTile(workbench(server, "u1"), "电子图书馆")).setup().get()
        awaitMain { visibleTexts(list.rc_list).contains("建设工程监理规范") }
        rowWithText(list.rc_list, "建设工程监理规范").performClick()
        val detail = Robolectric.buildActivity(LibraryDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val page = detail.findViewById<View>(R.id.ll_root)
        // The test waits for the fixture's existing comment, so the count of "1" is read after the
        // page has loaded.
        awaitMain { visibleTexts(page).contains("条文说明很实用") }
        assertTrue(visibleTexts(page).contains("李娜对此书评论："))
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_evalute).text.toString())
        detail.findViewById<View>(R.id.ll_evalute).performClick()
        detail.pickFor(LibraryEvaluteActivity::class.java) { form ->
            form.findViewById<View>(R.id.tv_commit).performClick()
            assertEquals("请输入评论内容！！", ShadowToast.getTextOfLatestToast())
            form.findViewById<EditText>(R.id.et_evalute).setText("附录表格可直接套用")
            form.findViewById<View>(R.id.tv_commit).performClick()
            awaitMain { form.isFinishing }
        }
        // Once the form finishes, the detail page shows the new comment under the caller's display
        // name, and the count becomes "2".
        awaitMain { visibleTexts(page).contains("附录表格可直接套用") }
        assertTrue(visibleTexts(page).contains("张伟对此书评论："))
        assertEquals("2", detail.findViewById<TextView>(R.id.tv_evalute).text.toString())
        // Exactly one comment by u1 is stored, against book bk1 with an empty replyId.
        val saved = server.server.state.rows("bookComments").single { it.str("creator") == "u1" }
        assertEquals(listOf("bk1", "附录表格可直接套用", ""), listOf(saved.str("bookId"), saved.str("content"), saved.str("replyId")))
    }

    @Test
    fun scannedLabelsThatCannotBeActedOn() {
        val list = Robolectric.buildActivity(LibraryListActivity::class.java, openTile(workbench(server, "u1"), "电子图书馆")).setup().get()
        awaitMain { visibleTexts(list.rc_list).contains("建设工程监理规范") }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // `scan` taps add, answers the scanner with the label, and builds the borrow screen only
        // if that is what the list started. Otherwise it returns null, and any toast stays
        // readable.
        fun scan(label: String): LibraryBorrowActivity? {
            list.findViewById<View>(R.id.mAddIv).performClick()
            shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("result", label))
            return shadowOf(list).nextStartedActivity?.takeIf { it.component?.className == LibraryBorrowActivity::class.java.name }
                    ?.let { Robolectric.buildActivity(LibraryBorrowActivity::class.java, it).setup().get() }
        }
        // A label that is not the library's is refused.
        assertEquals(null, scan("JL-001"))
        // A label that is not JSON with an info_id starts nothing and gives this toast.
        assertEquals("无法解析扫描结果，请重试！", ShadowToast.getTextOfLatestToast())

        // A copy lent to another shows its borrower, with nothing to submit.
        val lent = scan("""{"info_id": "bc2"}""")!!
        // Copy bc2 is lent to another user. The screen takes the plain info title, shows the
        // borrower and hides submit.
        awaitMain { lent.tv_book_name.text.isNotEmpty() }
        assertEquals("书本信息", lent.findViewById<TextView>(R.id.mTitleTv).text.toString())
        assertEquals("李娜", lent.tv_user_name.text.toString())
        assertTrue(!lent.btn_submit.isShown)

        // An unknown copy shows the server's message in place of the book, with nothing to submit.
        val unknown = scan("""{"info_id": "bc9"}""")!!
        // Copy bc9 has no row. The no-data text takes the place of the book area, and submit stays
        // hidden.
        val message = unknown.findViewById<TextView>(R.id.tv_no_data)
        awaitMain { message.text.toString() == "未找到该书籍" }
        assertEquals(listOf(true, false, false), listOf(message, unknown.findViewById<View>(R.id.ll_rc_root), unknown.btn_submit).map { it.isShown })
    }

    /** 借阅记录 shows a book's loans twenty at a time; pulling up at the end brings the rest. */
    @Test
    fun pullingUpBringsTheLaterLoans() {
        // Adds 25 loans of copy bc1, starting on days 1 to 25. Together with the fixture's one
        // loan that makes 26: a first page of 20, and 6 more after one pull.
        for (day in 1..25) server.server.state.list("bookRecords").add(JsonObject().apply {
            addProperty("infoId", "bc1"); addProperty("userId", "u1"); addProperty("startTime", "2025-01-%02d".format(day)); addProperty("endTime", "2025-02-01")
        })
        val list = Robolectric.buildActivity(LibraryListActivity::class.java, openTile(workbench(server, "u1"), "电子图书馆")).setup().get()
        awaitMain { visibleTexts(list.rc_list).contains("建设工程监理规范") }
        rowWithText(list.rc_list, "建设工程监理规范").performClick()
        val detail = Robolectric.buildActivity(LibraryDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.ll_record).performClick()
        val records = Robolectric.buildActivity(LibraryRecordListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rows = records.findViewById<RecyclerView>(R.id.rc_list)
        val layout = records.findViewById<ViewGroup>(R.id.mEasylayout)
        // The footer is the layout's second child. Its text shows the load state.
        val footer = layout.getChildAt(1) as TextView
        awaitMain { (rows.adapter as LibraryRecordListAdapter).data.size == 20 }

        // Scrolls far past the end, then waits until the list cannot scroll down any further, so
        // the pull starts at the bottom.
        rows.scrollBy(0, 100_000)
        awaitMain { !rows.canScrollVertically(1) }
        // The drag starts 10 px above the layout's bottom and moves up in ten steps of one
        // eleventh of that start height, 20 ms apart. For a height of 1100 the finger goes from
        // 1090 up to about 99, where it is released.
        val (x, bottom) = layout.width / 2f to layout.height - 10f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0))
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, bottom - i * bottom / 11, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, bottom / 11, 0))
        // Right after the release, before the next page arrives, the footer reads as loading.
        assertEquals("正在加载...", footer.text.toString())
        // 26 rows means the remaining 6 were appended after the first 20.
        awaitMain { (rows.adapter as LibraryRecordListAdapter).data.size == 26 }
        // the layout is ready for the next pull
        assertEquals("上拉加载更多", footer.text.toString())
    }
}
