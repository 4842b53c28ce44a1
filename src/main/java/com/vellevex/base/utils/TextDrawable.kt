package com.vellevex.base.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled rectangle or circle with short text centred on it, e.g. a first letter as an avatar.
 */
class TextDrawable private constructor(private val text: String, color: Int, private val round: Boolean) : Drawable() {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER }

    override fun draw(canvas: Canvas) {
        val r = bounds
        if (round) canvas.drawOval(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), shapePaint)
        else canvas.drawRect(r, shapePaint)
        textPaint.textSize = Math.min(r.width(), r.height()) / 2f
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder {
        private var round = false

        fun round() = apply { round = true }

        fun defaultShape() = apply { round = false }

        fun build(text: String?, color: Int) = TextDrawable(text ?: "", color, round)
    }

    companion object {
        fun builder() = Builder()
    }
}
