package com.vellevex.base.widgets.pagergridlayout

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View

/**
 * Makes a PagerGridLayoutManager list stop on whole pages: after a drag on the page mostly in
 * view, after a fling on the next page in its direction.
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val manager = layoutManager as? PagerGridLayoutManager ?: return intArrayOf(0, 0)
        val distance = manager.distanceToPage(layoutManager.getPosition(targetView) / manager.cellsPerPage())
        return if (manager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
            (layoutManager as? PagerGridLayoutManager)?.let { it.firstViewOfPage(it.currentPage()) }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val manager = layoutManager as? PagerGridLayoutManager ?: return RecyclerView.NO_POSITION
        val page = manager.targetPage(if (manager.canScrollHorizontally()) velocityX else velocityY)
        return Math.max(0, Math.min(page * manager.cellsPerPage(), layoutManager.itemCount - 1))
    }
}
