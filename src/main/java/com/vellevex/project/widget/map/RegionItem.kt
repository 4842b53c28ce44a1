package com.vellevex.project.widget.map

import com.amap.api.maps.model.LatLng
import com.vellevex.buildoperator.honyuplatform.db.model.ProjectModel

/**
 * A project on the map. The type is the icon code of its project type: 0xE012 监理 (0),
 * 0xE011 项管 (1), 0xE013 一体化 (2), 0 for anything else.
 */
class RegionItem<T>(private val latLng: LatLng, val title: String?, val snippet: String?, val id: String?, val data: T) :
        ClusterItem {

    override fun getPosition(): LatLng = latLng

    override fun getType(): Int = when ((data as? ProjectModel)?.projectType) {
        0 -> 0xE012
        1 -> 0xE011
        2 -> 0xE013
        else -> 0
    }
}
