package com.vellevex.base.utils

import android.widget.TextView

object TextSizeUtils {

    /**
     * Shrinks the text size, one pixel at a time, until text fits on one line of width pixels
     * (less the view's padding); it never grows.
     */
    fun adjustTextSize(textView: TextView, width: Int, text: String?) {
        val available = width - textView.paddingLeft - textView.paddingRight
        if (text.isNullOrEmpty() || available <= 0) return
        val paint = android.text.TextPaint(textView.paint)
        var size = textView.textSize
        paint.textSize = size
        while (size > 1 && paint.measureText(text) > available) {
            size -= 1
            paint.textSize = size
        }
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size)
    }
}
