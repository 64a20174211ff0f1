// Stand-in for the Places SDK (needs Google Play services and a Places key): search and details from android.location.Geocoder.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
