package com.vellevex.buildoperator.honyuplatform.widgets

import android.content.Context
import android.graphics.Canvas
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * A TextView whose text is drawn a quarter turn clockwise, for the signature screen, which is
 * held sideways while signing.
 */
class RotateTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(90f, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
