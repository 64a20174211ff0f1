// Stand-in for com.patloew.rxlocation (needs Google Play services): geocoding through android.location.Geocoder.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

public class Geocoding {
    private final Geocoder geocoder;

    Geocoding(Context context) {
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    public Single<List<Address>> fromLocation(double latitude, double longitude, int maxResults) {
        return Single.fromCallable(() -> geocoder.getFromLocation(latitude, longitude, maxResults));
    }

    public Single<List<Address>> fromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                                  double lowerLeftLongitude, double upperRightLatitude,
                                                  double upperRightLongitude) {
        return Single.fromCallable(() -> geocoder.getFromLocationName(locationName, maxResults, lowerLeftLatitude,
                lowerLeftLongitude, upperRightLatitude, upperRightLongitude));
    }
}
