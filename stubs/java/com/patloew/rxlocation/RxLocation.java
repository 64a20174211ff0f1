// Stand-in for com.patloew.rxlocation (fused location needs Google Play services): location updates read from
// android.location.LocationManager, geocoding through android.location.Geocoder.
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {
    private final Context context;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public FusedLocation location() {
        return new FusedLocation(context);
    }

    public Geocoding geocoding() {
        return new Geocoding(context);
    }
}
