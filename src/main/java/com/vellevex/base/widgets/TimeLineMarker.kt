package com.vellevex.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * One step of a vertical time line: a line down to a round marker and a line on from it. The
 * first step has no begin line and the last no end line (set them to null).
 */
class TimeLineMarker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private val lineColor = Color.parseColor("#DDDDDD")
    private var beginLine: Drawable? = ColorDrawable(lineColor)
    private var endLine: Drawable? = ColorDrawable(lineColor)
    private val marker: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#4AA0FF"))
    }

    fun setBeginLine(line: Drawable?) {
        beginLine = line
        invalidate()
    }

    fun setEndLine(line: Drawable?) {
        endLine = line
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val markerSize = Math.min(width, height / 3)
        val cx = width / 2
        val lineWidth = Math.max(1, markerSize / 6)
        val top = (height - markerSize) / 2
        marker.setBounds(cx - markerSize / 2, top, cx + markerSize / 2, top + markerSize)
        beginLine?.setBounds(cx - lineWidth / 2, 0, cx + lineWidth - lineWidth / 2, top)
        endLine?.setBounds(cx - lineWidth / 2, top + markerSize, cx + lineWidth - lineWidth / 2, height)
        beginLine?.draw(canvas)
        endLine?.draw(canvas)
        marker.draw(canvas)
    }
}
