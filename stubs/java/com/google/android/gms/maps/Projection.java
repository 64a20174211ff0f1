// Stand-in for the Maps SDK (needs Google Play services on a device): the map area the camera shows, in Web Mercator.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private static final double TILE = 256.0;
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double world = TILE * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180.0) / 360.0 * world;
        double y = mercatorY(camera.target.latitude) * world;
        LatLng sw = new LatLng(latitude((y + height / 2.0) / world), (x - width / 2.0) / world * 360.0 - 180.0);
        LatLng ne = new LatLng(latitude((y - height / 2.0) / world), (x + width / 2.0) / world * 360.0 - 180.0);
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }

    /** The zoom at which bounds fill a view of the given size, less padding on each side. */
    static float zoomToFit(LatLngBounds bounds, int width, int height, int padding) {
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360.0) % 360.0;
        double latSpan = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double w = Math.max(1, width - 2 * padding);
        double h = Math.max(1, height - 2 * padding);
        double zoomX = lngSpan == 0 ? 21 : log2(w * 360.0 / (TILE * lngSpan));
        double zoomY = latSpan == 0 ? 21 : log2(h / (TILE * latSpan));
        return (float) Math.max(0, Math.min(21, Math.min(zoomX, zoomY)));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
