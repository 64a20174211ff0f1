// Stand-in for the Maps SDK (needs Google Play services on a device).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
