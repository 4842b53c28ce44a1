/*
 * Places every item on each layout, left to right, breaking to a new line when the next item would
 * pass the right padding, and records the total content height. Scrolling only moves the children
 * and keeps scrolled between 0 and contentHeight minus the view height.
 */
package com.vellevex.base.widgets.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * Lays items out left to right like words, starting a new line when the next one does not fit,
 * and scrolls vertically. Wrap-content lists take the height of all their lines.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var scrolled = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // x > paddingLeft keeps an item wider than the line on its own line instead of leaving
            // an empty line first; with room 300, items 120, 120 and 100 break before the third.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(view, x, y - scrolled, x + w, y + h - scrolled)
            x += w
            lineHeight = Math.max(lineHeight, h)
        }
        // Each line is as tall as its tallest item, and items on a line are top-aligned.
        contentHeight = y + lineHeight + paddingBottom
        val laidOutWith = scrolled
        scrolled = Math.max(0, Math.min(scrolled, contentHeight - height))
        // Children were placed with the old scrolled value, so they shift by the change; content
        // shorter than the view clamps to 0.
        offsetChildrenVertical(laidOutWith - scrolled)
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val moved = Math.max(-scrolled, Math.min(dy, contentHeight - height - scrolled))
        scrolled += moved
        offsetChildrenVertical(-moved)
        return moved
    }
}
