// Stand-in for the AMap 3D map SDK: the camera changes the app makes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    /** Centres on the bounds at the largest zoom (up to 19) that fits them inside the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng ne = bounds.northeast;
            LatLng sw = bounds.southwest;
            LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
            float zoom = c.zoom;
            if (w > 2 * padding && h > 2 * padding) {
                double unit = Projection.worldSize(0);
                double dx = Projection.worldX(ne, unit) - Projection.worldX(sw, unit);
                double dy = Projection.worldY(sw, unit) - Projection.worldY(ne, unit);
                double fit = Math.min((w - 2 * padding) / Math.max(dx, 1e-9), (h - 2 * padding) / Math.max(dy, 1e-9));
                zoom = (float) Math.min(19, Math.log(fit) / Math.log(2));
            }
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }
}
