// Stand-in for the AMap 3D map SDK: screen pixels to coordinates and back, in Web Mercator around the
// camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Tilt and bearing are ignored and the world spans 256·2^zoom pixels, so results match AMap only
 * on a flat, north-up map.
 */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(LatLng latLng, double size) {
        return (latLng.longitude + 180) / 360 * size;
    }

    static double worldY(LatLng latLng, double size) {
        double lat = Math.toRadians(latLng.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        MapView view = map.getView();
        double x = view.getWidth() / 2.0 + worldX(latLng, size) - worldX(camera.target, size);
        double y = view.getHeight() / 2.0 + worldY(latLng, size) - worldY(camera.target, size);
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        MapView view = map.getView();
        double x = worldX(camera.target, size) + point.x - view.getWidth() / 2.0;
        double y = worldY(camera.target, size) + point.y - view.getHeight() / 2.0;
        double lng = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }
}
