// Stand-in for the Maps SDK (needs Google Play services on a device).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_ORANGE = 30f;
    public static final float HUE_YELLOW = 60f;
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;
    public static final float HUE_BLUE = 240f;
    public static final float HUE_VIOLET = 270f;

    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(HUE_RED, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(-1f, resourceId);
    }
}
