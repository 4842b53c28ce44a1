// Stand-in for the AMap 3D map SDK: a marker on the map, at a coordinate or pinned to a screen pixel.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixel;
    private float zIndex;
    private float rotateAngle;
    private Animation animation;

    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng latLng) {
        pixel = null;
        position = latLng;
    }

    /** Pins the marker to a screen pixel: it stays there while the map moves beneath it. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setRotateAngle(float angle) {
        rotateAngle = angle;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }

    /** Nothing is drawn, so the animation jumps to where it ends. */
    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return false;
        }
        LatLng from = getPosition();
        LatLng to = ((TranslateAnimation) animation).target;
        if (from == null || to == null) {
            return false;
        }
        float f = animation.end();
        LatLng end = new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                from.longitude + (to.longitude - from.longitude) * f);
        if (pixel != null) {
            pixel = map.getProjection().toScreenLocation(end);
        } else {
            position = end;
        }
        return true;
    }
}
