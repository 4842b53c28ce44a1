package com.vellevex.project.widget.map

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

/**
 * Groups the added points into clusters: a point joins the first cluster whose centre lies within
 * clusterSize pixels of it on screen, otherwise it starts a new cluster with a marker of its own.
 * The map stand-in draws no icons and reports no marker taps, so the renderer and the click
 * listener are only kept for a map that does.
 */
class ClusterOverlay(private val aMap: AMap?, private val clusterSize: Int, context: Context) {

    private class Cluster(val center: LatLng, val marker: Marker?) {
        val items = ArrayList<ClusterItem>()
    }

    private val clusters = ArrayList<Cluster>()
    private var render: ClusterRender? = null
    private var clickListener: ClusterClickListener? = null

    fun setClusterRenderer(render: ClusterRender) {
        this.render = render
    }

    fun setOnClusterClickListener(listener: ClusterClickListener) {
        clickListener = listener
    }

    @Synchronized
    fun addClusterItem(item: ClusterItem) {
        val projection = aMap?.projection ?: return
        val point = projection.toScreenLocation(item.getPosition())
        val cluster = clusters.firstOrNull {
            val center = projection.toScreenLocation(it.center)
            Math.hypot((center.x - point.x).toDouble(), (center.y - point.y).toDouble()) <= clusterSize
        } ?: Cluster(item.getPosition(), aMap.addMarker(MarkerOptions())).also {
            it.marker?.setPosition(item.getPosition())
            clusters.add(it)
        }
        cluster.items.add(item)
    }

    @Synchronized
    fun onDestroy() {
        clusters.forEach { it.marker?.remove() }
        clusters.clear()
    }
}
