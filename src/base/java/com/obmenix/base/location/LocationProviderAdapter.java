/*
 * Asks the system location service for each enabled provider's last fix and keeps the newest one.
 * No new fix is requested, so the result is only as fresh as the providers' stored fixes.
 */
package com.obmenix.base.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import javax.inject.Inject;

/**
 * Gives the device's last known location, or null when there is none or location access is not
 * granted.
 */
public class LocationProviderAdapter {

    private final Context context;

    @Inject
    public LocationProviderAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Location getLastLocationIfAvailable() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are read. A fix replaces the best so far only if it is
            // strictly newer: a gps fix at time 1000 and a network fix at 1500 give the network
            // fix, and on a tie the earlier provider stays.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
