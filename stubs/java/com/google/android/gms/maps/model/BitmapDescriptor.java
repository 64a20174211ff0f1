// Stand-in for the Maps SDK (needs Google Play services on a device): a marker image, kept as a hue or a resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;
    public final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }
}
