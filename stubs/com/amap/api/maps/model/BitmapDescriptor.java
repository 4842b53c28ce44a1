// Stand-in for the AMap 3D map SDK: a marker icon, kept as the drawable it comes from (nothing is drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
