/*
 * Holds a fixed name, position and attribution text. The public constructors always make a known
 * place, and only unknown() makes the placeholder. Use isUnknown to tell the placeholder apart
 * from a real place that is also at 0,0.
 */
package com.obmenix.base.location;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A named point chosen as the issues or community place. The unknown place sits at 0,0 and has no
 * name.
 */
public class Place {

    private final String name;
    private final LatLng latLng;
    private final String attribution;
    private final boolean unknown;
    private boolean shouldReload;

    public Place(String name, LatLng latLng) {
        this(name, latLng, "");
    }

    public Place(String name, LatLng latLng, String attribution) {
        this(name, latLng, attribution, false);
    }

    private Place(String name, LatLng latLng, String attribution, boolean unknown) {
        this.name = name;
        this.latLng = latLng;
        // A null attribution is stored as an empty string, so getAttribution never returns null.
        this.attribution = attribution == null ? "" : attribution;
        this.unknown = unknown;
    }

    public static Place unknown() {
        return new Place(null, new LatLng(0, 0), "", true);
    }

    /**
     * The name falls back to the address, then to defaultAddress; attributions are joined as one
     * HTML string.
     */
    public static Place fromGooglePlace(com.google.android.libraries.places.api.model.Place place, String defaultAddress) {
        // An empty string counts like null here. A place with an empty name but an address takes
        // the address, and one with both empty takes defaultAddress.
        String name = !TextUtils.isEmpty(place.getName()) ? place.getName()
                : !TextUtils.isEmpty(place.getAddress()) ? place.getAddress() : defaultAddress;
        List<String> attributions = place.getAttributions();
        // Attributions A and B become "A, B"; a null list gives an empty string.
        return new Place(name, place.getLatLng(), attributions == null ? "" : TextUtils.join(", ", attributions));
    }

    public boolean isUnknown() {
        return unknown;
    }

    public LatLng getPlaceLatLng() {
        return latLng;
    }

    public double getPlaceLat() {
        return latLng.latitude;
    }

    public double getPlaceLng() {
        return latLng.longitude;
    }

    public String getName(String defaultName) {
        // A null or empty name, as on the unknown place, gives defaultName.
        return TextUtils.isEmpty(name) ? defaultName : name;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setShouldReload(boolean shouldReload) {
        this.shouldReload = shouldReload;
    }
}
