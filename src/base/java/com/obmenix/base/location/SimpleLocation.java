/*
 * Holds a latitude, a longitude and three display names for a place, with no setters after
 * construction. fromAddress fills every field from an android Address, using AddressLocalizer for
 * the full, medium and short names, while fromPlaceSuggestion fills only names from a suggestion's
 * text.
 */
package com.obmenix.base.location;

import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

public class SimpleLocation {

    private double lat;
    private double lng;
    private String address;
    private String shortName;
    private String mediumName;

    public SimpleLocation(double lat, double lng, String address, String shortName, String mediumName) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.shortName = shortName;
        this.mediumName = mediumName;
    }

    public static SimpleLocation fromPlaceSuggestion(PlaceSuggestion placeSuggestion) {
        // A suggestion carries no coordinates here: lat and lng are 0, so latLng() returns (0, 0),
        // and mediumName is the empty string.
        return new SimpleLocation(0, 0, placeSuggestion.getPrimary(), placeSuggestion.getSecondary(), "");
    }

    public static SimpleLocation fromAddress(Address address) {
        double lat = address.getLatitude();
        double lng = address.getLongitude();
        String addressString = AddressLocalizer.getAddressString(address);
        String mediumName = AddressLocalizer.getAddressLocalityAndRegionString(address);
        String shortName = AddressLocalizer.getShortAddressString(address);
        return new SimpleLocation(lat, lng, addressString, shortName, mediumName);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng latLng() {
        // Builds a new LatLng on each call rather than storing one.
        return new LatLng(lat, lng);
    }

    public String getAddress() {
        return address;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMediumName() {
        return mediumName;
    }
}
