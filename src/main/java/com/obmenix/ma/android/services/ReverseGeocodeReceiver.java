/*
 * Receives the reverse-geocoding outcome from ReverseGeocodeService and turns it into an address,
 * a locality string and an address string. onReceiveResult stores the address, then calls the
 * success or failure callback with this receiver, from which callers read the results. With no
 * stored address, the getters fall back to a placeholder whose first line is a localized error
 * message. cancel drops the callbacks so that later results are ignored.
 */
package com.obmenix.ma.android.services;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.location.AddressLocalizer;
import com.obmenix.base.location.Place;
import com.obmenix.ma.android.R;

import java.util.Locale;

/**
 * <p>
 * Stores {@link android.location.Geocoder} related data.
 */
public class ReverseGeocodeReceiver extends ResultReceiver {

    /**
     * Requested coordinates; they are returned unchanged and used to build the Place.
     */
    private LatLng latLng;
    private Address bestAddress;
    private String bestLocalityString;
    private ReverseGeocodeCallbacks reverseGeocodeCallbacks;
    private String bestAddressString;
    private Context context;

    public ReverseGeocodeReceiver(Context context, Handler handler, LatLng latLng, ReverseGeocodeCallbacks reverseGeocodeCallbacks) {
        super(handler);
        this.context = context;
        this.latLng = latLng;
        this.reverseGeocodeCallbacks = reverseGeocodeCallbacks;
    }

    public void cancel() {
        this.reverseGeocodeCallbacks = null;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override protected void onReceiveResult(int resultCode, Bundle resultData) {
        // After cancel, results are discarded and the stored address is not changed.
        if (reverseGeocodeCallbacks == null) {
            return;
        }
        if (resultCode == ReverseGeocodeService.Constants.SUCCESS_RESULT) {
            setBestAddress((Address) resultData.getParcelable(ReverseGeocodeService.Constants.RESULT_DATA_KEY));
            if (getBestAddress() != null) {
                reverseGeocodeCallbacks.onReverseGeocodeSuccess(this);
                return;
            }
        }

        // On a failure code the address is cleared, so both strings are rebuilt from the error
        // placeholder before the failure callback runs.
        setBestAddress(null);
        reverseGeocodeCallbacks.onReverseGeocodeFailure(this);
    }

    public Address getBestAddress() {
        // Each call builds a new placeholder in the default locale, and the stored context
        // supplies the message.
        if (bestAddress == null) {
            // Placeholder address carrying the geocode error message
            Address errorAddress = new Address(Locale.getDefault());
            errorAddress.setAddressLine(0, context.getString(R.string.rpt_map_gecode_error));
            return errorAddress;
        }
        return bestAddress;
    }

    public void setBestAddress(Address bestAddress) {
        this.bestAddress = bestAddress;
        // Both strings are recomputed on every set and read through getBestAddress, so a null
        // argument yields strings built from the placeholder.
        bestLocalityString = AddressLocalizer.getAddressLocalityAndRegionString(getBestAddress());
        bestAddressString = AddressLocalizer.getAddressString(getBestAddress());
    }

    public String getBestLocalityString() {
        return bestLocalityString;
    }

    public Place getPlace() {
        return getBestAddress() != null ? new Place(getBestLocalityString(), getLatLng()) : Place.unknown();
    }

    public String getBestAddressString() {
        return bestAddressString;
    }
}
