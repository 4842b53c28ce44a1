package com.vellevex.base.widgets.piechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring showing a percentage: the done part in blue from twelve o'clock clockwise, the rest in
 * grey, and the number in the middle.
 */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private var percent = 0f
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    /** percent from 0 to 100; values outside are held to that range. */
    fun setPercent(percent: Float) {
        this.percent = Math.max(0f, Math.min(100f, percent))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = Math.min(width, height).toFloat()
        val stroke = size / 10
        ringPaint.strokeWidth = stroke
        oval.set((width - size) / 2 + stroke / 2, (height - size) / 2 + stroke / 2, (width + size) / 2 - stroke / 2, (height + size) / 2 - stroke / 2)
        ringPaint.color = Color.parseColor("#E0E0E0")
        canvas.drawArc(oval, 0f, 360f, false, ringPaint)
        ringPaint.color = Color.parseColor("#4AA0FF")
        canvas.drawArc(oval, -90f, percent * 3.6f, false, ringPaint)
        textPaint.textSize = size / 5
        canvas.drawText("${percent.toInt()}%", width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
