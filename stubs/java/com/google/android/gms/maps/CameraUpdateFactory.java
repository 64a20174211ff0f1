// Stand-in for the Maps SDK (needs Google Play services on a device).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /**
     * These work before any map exists, whereas the SDK's factory throws until the Maps SDK is
     * initialized.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) ->
                new CameraPosition(bounds.getCenter(), Projection.zoomToFit(bounds, w, h, padding), 0f, 0f));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }
}
