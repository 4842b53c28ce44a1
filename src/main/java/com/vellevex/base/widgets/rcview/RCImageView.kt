/*
 * Clips the image and its background to the 4dp rounded outline that clipToRoundedCorners installs
 * at construction.
 */
package com.vellevex.base.widgets.rcview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView clipped to rounded corners.
 */
class RCImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ImageView(context, attrs, defStyle) {
    init {
        clipToRoundedCorners(this)
    }
}
