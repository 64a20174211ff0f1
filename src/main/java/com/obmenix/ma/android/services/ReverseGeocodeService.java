/*
 * Runs reverse geocoding on the IntentService worker thread. Each intent carries coordinates and a
 * ResultReceiver, and the platform Geocoder is asked for at most one address. The outcome goes
 * back to that receiver as a result code plus a bundle, using the codes and keys in Constants.
 */
package com.obmenix.ma.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.util.CollectionUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Intent service used to convert lat/lng to {@link Address} data.
 */
public class ReverseGeocodeService extends IntentService {

    protected ResultReceiver mReceiver;

    /**
     * This constructor is required, and calls the super IntentService(String)
     * constructor with the name for a worker thread.
     */
    public ReverseGeocodeService() {
        super("ReverseGeocode");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());


        LatLng latLng = intent.getParcelableExtra(Constants.LOCATION_DATA_EXTRA);
        ResultReceiver resultReceiver = intent.getParcelableExtra(Constants.RECEIVER);

        List<Address> addresses = null;

        try {
            // A limit of 1 requests only the best match; an IOException from the geocoder is
            // treated the same as no match.
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException e) {
            addresses = null;
        }

        // A null list and an empty list both report failure, with a null address in the bundle.
        if (CollectionUtil.isNullOrEmpty(addresses)) {
            deliverResultToReceiver(resultReceiver, Constants.FAILURE_RESULT, null);
        } else {
            deliverResultToReceiver(resultReceiver, Constants.SUCCESS_RESULT, addresses.get(0));
        }
    }

    /**
     * Sends a resultCode and address to the receiver.
     */
    private void deliverResultToReceiver(ResultReceiver receiver, int resultCode, Address address) {
        Bundle bundle = new Bundle();
        // The address is stored under RESULT_DATA_KEY even when null, and the receiver reads it
        // back under that key.
        bundle.putParcelable(Constants.RESULT_DATA_KEY, address);
        receiver.send(resultCode, bundle);
    }

    public final class Constants {
        /**
         * ReverseGeocodeReceiver compares against these codes and handles any code other than
         * SUCCESS_RESULT as a failure.
         */
        public static final int SUCCESS_RESULT = 0;
        public static final int FAILURE_RESULT = 1;
        /**
         * The intent's sender must use these same extra keys for the coordinates and the receiver.
         */
        public static final String RECEIVER = ".RECEIVER";
        public static final String RESULT_DATA_KEY = ".RESULT_DATA_KEY";
        public static final String LOCATION_DATA_EXTRA = ".LOCATION_DATA_EXTRA";
    }
}
