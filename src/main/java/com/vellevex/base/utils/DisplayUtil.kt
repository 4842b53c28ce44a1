package com.vellevex.base.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp and sp to pixels on this screen, rounded to the nearest pixel.
 */
object DisplayUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float) = dp2px(dp)

    @JvmStatic
    fun dip2px(dp: Float) = dp2px(dp)

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels
}
