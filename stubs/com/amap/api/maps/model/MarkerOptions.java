// Stand-in for the AMap 3D map SDK: how a new marker looks.
package com.amap.api.maps.model;

import java.util.ArrayList;

public final class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1f;
    final ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    int period = 20;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        icons.clear();
        icons.add(icon);
        return this;
    }

    /** Icons shown in turn, one every period frames. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> list) {
        icons.clear();
        icons.addAll(list);
        return this;
    }

    public MarkerOptions period(int frames) {
        period = frames;
        return this;
    }
}
