/*
 * Draws 27 labels, A to Z then #, in equal cells down the view's height and maps a touch's y to a
 * cell. Down and move events report a letter only when the cell changes; up or cancel clears the
 * highlight, so touching the same letter again reports it again.
 */
package com.vellevex.base.widgets.index

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The A-Z bar beside a contact list: touching or dragging over a letter reports it, once per
 * change of letter.
 */
class FancyIndexer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        View(context, attrs, defStyle) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textAlign = Paint.Align.CENTER }
    private var touched = -1
    private var listener: ((String) -> Unit)? = null

    fun setOnTouchLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height.toFloat() / letters.size
        paint.textSize = Math.min(cell * 0.8f, width * 0.8f)
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touched) Color.parseColor("#4AA0FF") else Color.GRAY
            // Subtracting half of ascent plus descent centres the glyph on the cell's middle
            // instead of resting it on the baseline.
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: height 540, y 100 gives 100 / 540 * 27 = 5, letter F; dragging past
                // either edge is held to A or #.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != touched) {
                    touched = index
                    listener?.invoke(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = -1
                invalidate()
            }
        }
        // Consuming every event keeps move events coming after the down.
        return true
    }
}
