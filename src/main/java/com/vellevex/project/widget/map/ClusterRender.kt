package com.vellevex.project.widget.map

import android.graphics.drawable.Drawable

/**
 * Gives the icon of a cluster marker: count is the number of points in it, type the type of the
 * point when there is only one.
 */
interface ClusterRender {
    fun createMarkerIcon(count: Int, type: Int): Drawable
}
