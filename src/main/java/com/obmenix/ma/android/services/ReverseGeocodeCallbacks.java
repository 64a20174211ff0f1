/*
 * Both outcomes hand back the ReverseGeocodeReceiver, so a listener gets the same receiver whether
 * the request succeeded or failed.
 */
package com.obmenix.ma.android.services;

/**
 * Receives the outcome of a reverse geocode request.
 */
public interface ReverseGeocodeCallbacks {
    void onReverseGeocodeSuccess(ReverseGeocodeReceiver receiver);

    void onReverseGeocodeFailure(ReverseGeocodeReceiver receiver);
}
