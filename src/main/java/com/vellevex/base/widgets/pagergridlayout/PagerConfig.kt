package com.vellevex.base.widgets.pagergridlayout

/**
 * Settings shared by the paged grids.
 */
object PagerConfig {
    /** Whether the grids show which page is current. */
    var isShowIndicator = false
        private set

    fun setShowIndicator(show: Boolean) {
        isShowIndicator = show
    }
}
