// Stand-in for com.patloew.rxlocation (fused location needs Google Play services).
package com.patloew.rxlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

public class FusedLocation {
    private final LocationManager locationManager;

    FusedLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Fixes from the GPS provider at the request's interval, up to its number of updates. */
    @SuppressLint("MissingPermission")
    public Observable<Location> updates(LocationRequest request) {
        Observable<Location> updates = Observable.create(emitter -> {
            LocationListener listener = new LocationListener() {
                @Override public void onLocationChanged(Location location) { emitter.onNext(location); }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onProviderDisabled(String provider) {}
            };
            // Priority, fastest interval and expiry in the request are ignored, and no network or
            // passive fixes arrive, unlike the fused provider.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
                    listener, Looper.getMainLooper());
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        });
        return request.getNumUpdates() == Integer.MAX_VALUE ? updates : updates.take(request.getNumUpdates());
    }
}
