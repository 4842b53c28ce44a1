/*
 * Walks through the signature list screen, the pad screen and the server state together. The list
 * is opened from the Me tab and starts with u1's one signature, s1. A stroke is drawn on the pad,
 * saved and uploaded, and the list reloads once it is handed the pad's result. Rows are tapped
 * with raw touch events on the RecyclerView, and each menu action is picked by its dialog text.
 * After each step the server rows are checked: the uploaded file's name and url, the new record
 * s2, the isDefault flags and s1's isDelete.
 */
package com.vellevex.buildoperator.honyuplatform

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureActivity
import com.vellevex.buildoperator.honyuplatform.ui.activity.SignatureListActivity
import com.vellevex.stubserver.str
import com.vellevex.testing.RouterRule
import com.vellevex.testing.ServerRule
import com.vellevex.testing.awaitMain
import com.vellevex.user.openMeTab
import com.vellevex.user.signInAs
import com.vellevex.user.startedActivity
import com.vellevex.user.tapText
import kotlinx.android.synthetic.main.fragment_me.view.*
import kotlinx.android.synthetic.main.return_materiel_activity_signature_list.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J75: Me → 签名 → + : a drawn signature is saved as a PNG, uploaded and listed; set as default; deleted. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
    /**
     * Holds the state that signInAs uses and that every later check reads from.
     */
    @get:Rule
    val server = ServerRule()

    @get:Rule
    val router = RouterRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawUploadSetDefaultDelete() {
        val state = server.server.state
        signInAs(state, "u1")
        openMeTab().view!!.ll_autograph.performClick()
        // The Me tab's ll_autograph tap only records the list's start intent. The list is built
        // from that intent and waits for s1, the only signature u1 has at first.
        val list = Robolectric.buildActivity(SignatureListActivity::class.java, startedActivity(SignatureListActivity::class.java)).setup().get()
        awaitMain { list.mRecycler.adapter!!.itemCount == 1 }
        // The first row draws s1's served picture (240x80), fitted with its 3:1 shape kept.
        val s1Image = list.mRecycler.getChildAt(0).findViewById<ImageView>(R.id.mSignatrueIv)
        // The picture loads asynchronously, so this waits until the ImageView holds a bitmap.
        awaitMain { (s1Image.drawable as? BitmapDrawable)?.bitmap != null }
        val s1Picture = (s1Image.drawable as BitmapDrawable).bitmap
        // Integer division: 240x80 gives 3. Any fitted size whose width is from 3 up to just under
        // 4 times its height also passes, for example 300x100.
        assertEquals(3, s1Picture.width / s1Picture.height)

        // The toolbar's right button starts the pad. Its intent is kept as padIntent so the result
        // can be handed back to the list later.
        list.findViewById<View>(R.id.mToolbarRight).performClick()
        val padIntent = startedActivity(SignatureActivity::class.java)
        val pad = Robolectric.buildActivity(SignatureActivity::class.java, padIntent).setup().get()
        // Granted before saving, because saving writes the PNG to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        draw(pad.findViewById(R.id.mSignaturePad))
        // Saving opens a dialog. 上传签名 uploads the picture and finishes the pad, which is what the
        // wait below watches for.
        pad.findViewById<View>(R.id.save_button).performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "上传签名")
        awaitMain { pad.isFinishing }
        // The newest files row is the upload. Its name must match Signature_<digits>.png, and its
        // url becomes the path of the new record s2.
        val upload = state.rows("files").last()
        assertTrue(upload.str("fileName").matches(Regex("Signature_\\d+\\.png")))
        assertEquals(upload.str("url"), state.find("signatures", "id", "s2")!!.str("path"))

        // Robolectric does not pass results between activities built by hand, so the pad's
        // RESULT_OK is delivered to the list here. The list then reloads and shows two rows.
        shadowOf(list).receiveResult(padIntent, Activity.RESULT_OK, null)
        awaitMain { list.mRecycler.adapter!!.itemCount == 2 }
        val s2Image = list.mRecycler.getChildAt(1).findViewById<ImageView>(R.id.mSignatrueIv)
        awaitMain { (s2Image.drawable as? BitmapDrawable)?.bitmap != null }
        assertTrue("the uploaded signature is drawn in its row", s2Image.drawable is BitmapDrawable)
        // Opens the menu of the second row, s2. 设为默认 then makes s2 the default.
        tapRow(list.mRecycler, 1)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "设为默认")
        // In these records isDefault 0 marks the default and 1 marks the others. So s2 turns 0,
        // its checkbox becomes checked, and s1 reads 1.
        awaitMain { state.find("signatures", "id", "s2")!!.str("isDefault") == "0" }
        awaitMain { (list.mRecycler.getChildAt(1)?.findViewById<CheckBox>(R.id.mStataCb))?.isChecked == true }
        assertEquals("1", state.find("signatures", "id", "s1")!!.str("isDefault"))

        // Deleting the first row, s1, sets its isDelete to 1 while the record stays in the state.
        // The list drops back to one row.
        tapRow(list.mRecycler, 0)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "删除")
        awaitMain { list.mRecycler.adapter!!.itemCount == 1 }
        assertEquals("1", state.find("signatures", "id", "s1")!!.str("isDelete"))
    }

    /**
     * Draws one stroke: a down at (20,20), then ten moves 20 ms apart, each 15 px right and 8 px
     * down, ending at (170,100). An up follows there at 240 ms, so the pad holds a signature that
     * is not empty.
     */
    private fun draw(pad: SignaturePad) {
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20f + i * 15, 20f + i * 8, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170f, 100f, 0))
    }

    /**
     * Sends a down and an up 50 ms apart to the RecyclerView itself, at the centre of the laid-out
     * child at position. The list's own touch handling therefore sees a tap.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        val row = list.getChildAt(position)
        // row.left and row.top are relative to the list, so the centre is in the coordinates that
        // the list's dispatchTouchEvent expects.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
