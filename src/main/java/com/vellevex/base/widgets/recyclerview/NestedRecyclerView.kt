package com.vellevex.base.widgets.recyclerview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * A list inside another list's row: it leaves scrolling to the outer list.
 */
class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        RecyclerView(context, attrs, defStyle) {
    init {
        isNestedScrollingEnabled = false
    }
}
