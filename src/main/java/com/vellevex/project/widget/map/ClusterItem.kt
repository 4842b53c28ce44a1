package com.vellevex.project.widget.map

import com.amap.api.maps.model.LatLng

/**
 * A point the cluster overlay groups; type picks the icon of a marker that holds only this point.
 */
interface ClusterItem {
    fun getPosition(): LatLng

    fun getType(): Int
}
