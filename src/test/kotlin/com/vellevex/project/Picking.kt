package com.vellevex.project

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.TextView
import com.jwsd.libzxing.QRCodeManager
import com.luck.picture.lib.PictureSelectorActivity
import com.vellevex.project.ui.activity.AreaListActivity
import com.vellevex.testing.awaitMain
import com.vellevex.testing.idleFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Finding and picking things on screens, for the problem and work-record tests. */
object Picking {
    /** The shown view whose text is [text], or null. */
    fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text?.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** Waits for a view with the text in [root], then clicks it or the nearest ancestor that takes clicks. */
    fun clickText(root: () -> View, text: String) {
        awaitMain { runCatching { root().withText(text) }.getOrNull() != null }
        var view: View? = root().withText(text) ?: error("no view shows \"$text\"")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: error("nothing takes a click on \"$text\"")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list row (a RecyclerView's child) that shows [text]. */
    fun rowWithText(root: View, text: String): View {
        var view: View = root.withText(text) ?: error("no view shows \"$text\"")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The latest dialog's window. */
    fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Builds the screen the activity started for a result, lets [use] work it, and hands its result back. */
    fun <T : Activity> Activity.pickFor(type: Class<T>, use: (T) -> Unit) {
        val started = shadowOf(this).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        use(screen)
        val result = shadowOf(screen)
        shadowOf(this).receiveResult(started.intent, result.resultCode, result.resultIntent ?: Intent())
    }

    /** In the area list the activity started for a result, ticks the area named [name] and commits it. */
    fun Activity.pickArea(name: String) = pickFor(AreaListActivity::class.java) { areas ->
        awaitMain { areas.window.decorView.withText(name) != null }
        rowWithText(areas.window.decorView, name).findViewById<CheckBox>(com.vellevex.base.R.id.checkBox).performClick()
        areas.findViewById<View>(R.id.tv_commit).performClick()
    }

    /** In the picture picker, ticks the first picture and confirms. */
    fun pickFirstPicture(picker: Activity) {
        fun grid(v: View): GridView? = v as? GridView
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { grid(g.getChildAt(it)) }.firstOrNull() }
        val view = grid(picker.window.decorView)!!
        view.performItemClick(view.getChildAt(0), 0, 0)
        clickText({ picker.window.decorView }, "确定")
    }

    /** Puts a small picture named [name] in the app's Pictures folder, taps the picture list's [cell] and picks it from the album. */
    fun Activity.attachPicture(name: String, cell: () -> View) {
        val photo = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        idleFor(100)
        cell().performClick()
        clickText(::dialogView, "从相册选择")
        pickFor(PictureSelectorActivity::class.java, ::pickFirstPicture)
    }

    /** A picture of the QR code that carries [text], in the app's cache folder. */
    fun qrPicture(name: String, text: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { QRCodeManager.getInstance().createQRCode(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** On the scan screen, reads [picture] through its album button, as a person scans a saved image. */
    fun scanFromAlbum(scan: Activity, picture: File) {
        scan.findViewById<View>(com.vellevex.buildoperator.honyuplatform.R.id.tv_album).performClick()
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }
}
