package com.vellevex.project.widget.map

import com.amap.api.maps.model.Marker

/**
 * Told which points a tapped cluster marker holds.
 */
interface ClusterClickListener {
    fun onClick(marker: Marker?, items: List<ClusterItem>?)
}
