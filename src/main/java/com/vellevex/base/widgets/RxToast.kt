package com.vellevex.base.widgets

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.vellevex.base.common.BaseApplication

/**
 * The app's toasts: success, error, info and warning are tinted green, red, blue and orange;
 * the others are plain. They may be shown from any thread.
 */
object RxToast {

    @JvmStatic
    fun success(text: String) = show(text, Color.parseColor("#388E3C"))

    @JvmStatic
    fun error(text: String) = show(text, Color.parseColor("#D50000"))

    @JvmStatic
    fun info(text: String) = show(text, Color.parseColor("#3F51B5"))

    @JvmStatic
    fun warning(text: String) = show(text, Color.parseColor("#FFA900"))

    @JvmStatic
    fun normal(text: String) = show(text, null)

    @JvmStatic
    fun showToast(text: String) = show(text, null)

    @JvmStatic
    fun showToast(text: String, duration: Int) = show(text, null, duration)

    @JvmStatic
    fun show(text: String) = show(text, null)

    @JvmStatic
    fun showMessage(text: String) = show(text, null)

    @JvmStatic
    fun showError(text: String) = error(text)

    private fun show(text: String, tint: Int?, duration: Int = Toast.LENGTH_SHORT) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(text, tint, duration) }
            return
        }
        val toast = Toast.makeText(BaseApplication.appContext, text, duration)
        tint?.let { toast.view?.background?.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
        toast.show()
    }
}
