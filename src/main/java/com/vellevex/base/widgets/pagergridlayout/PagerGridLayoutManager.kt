/*
 * Keeps one scroll offset in pixels along the paging axis and, on each layout, places every item
 * at its page, row and column shifted back by that offset; scrolling then only moves the placed
 * children. PagerGridSnapHelper uses cellsPerPage, currentPage, targetPage, distanceToPage and
 * firstViewOfPage to settle on page starts. Any orientation other than HORIZONTAL pages
 * vertically.
 */
package com.vellevex.base.widgets.pagergridlayout

import android.graphics.PointF
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

/**
 * Pages of rows x columns cells, filled row by row; in HORIZONTAL orientation (1) the pages sit
 * side by side and scroll left and right, in VERTICAL (0) one under another. Each cell gets an
 * equal share of the list's size.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
        RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    private var offset = 0
    private val horizontal get() = orientation == HORIZONTAL
    private val pageSize get() = if (horizontal) width else height
    /**
     * Ceiling division: 10 items in 2 by 3 cells give (10 + 5) / 6 = 2 pages.
     */
    private val pageCount get() = (itemCount + cellsPerPage() - 1) / cellsPerPage()

    override fun generateDefaultLayoutParams() =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || width == 0) return
        // Pulls offset back into range when the data shrank below the page it was on.
        offset = Math.max(0, Math.min(offset, maxOffset()))
        val cellW = (width - paddingLeft - paddingRight) / columns
        val cellH = (height - paddingTop - paddingBottom) / rows
        for (i in 0 until itemCount) {
            val page = i / cellsPerPage()
            // Example with 2 rows and 3 columns: item 7 is page 1, row (7 % 6) / 3 = 0, column 7 %
            // 3 = 1.
            val row = i % cellsPerPage() / columns
            val column = i % columns
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, width - cellW, height - cellH)
            // Pages are spaced by the full width or height, padding included, while cells share
            // the padded area.
            val left = paddingLeft + column * cellW - (if (horizontal) offset - page * width else 0)
            val top = paddingTop + row * cellH - (if (horizontal) 0 else offset - page * height)
            layoutDecorated(view, left, top, left + cellW, top + cellH)
        }
    }

    private fun maxOffset() = Math.max(0, (pageCount - 1) * pageSize)

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy)

    private fun scrollBy(delta: Int): Int {
        // Keeps offset within 0 and maxOffset and returns the distance actually moved, which tells
        // RecyclerView an edge was hit; from offset 100 a delta of -300 moves only -100.
        val moved = Math.max(-offset, Math.min(delta, maxOffset() - offset))
        offset += moved
        if (horizontal) offsetChildrenHorizontal(-moved) else offsetChildrenVertical(-moved)
        return moved
    }

    /** The distance from the current scroll to the start of page. */
    internal fun distanceToPage(page: Int) = page.coerceIn(0, Math.max(0, pageCount - 1)) * pageSize - offset

    /** After a fling, the page ahead in its direction; with no velocity, the page mostly in view. */
    internal fun targetPage(velocity: Int): Int {
        if (pageSize == 0) return 0
        val start = offset / pageSize
        // offset / pageSize is the page starting at or behind the view: with pageSize 1080 and
        // offset 1500 a backward fling gives page 1, a forward one page 2, unclamped here.
        return if (velocity > 0) start + 1 else if (velocity < 0) start else currentPage()
    }

    internal fun cellsPerPage() = rows * columns

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        val direction = Math.signum(distanceToPage(targetPosition / cellsPerPage()).toFloat())
        return if (horizontal) PointF(direction, 0f) else PointF(0f, direction)
    }

    internal fun firstViewOfPage(page: Int): View? = findViewByPosition(page * cellsPerPage())

    internal fun currentPage() = if (pageSize == 0) 0 else (offset + pageSize / 2) / pageSize

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }
}
