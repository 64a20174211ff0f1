// Stand-in for the Places SDK (needs Google Play services and a Places key): search and details from android.location.Geocoder.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlacesClient {
    private final Geocoder geocoder;
    private final Map<String, Place> found = new ConcurrentHashMap<>();

    public PlacesClient(Context context) {
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Ignores the type filter and session token, gives at most five Geocoder matches and geocodes
     * on the calling thread; the SDK's task finishes later.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            RectangularBounds bias = request.getLocationBias();
            List<Address> addresses = bias == null
                    ? geocoder.getFromLocationName(request.getQuery(), 5)
                    : geocoder.getFromLocationName(request.getQuery(), 5, bias.getSouthwest().latitude,
                    bias.getSouthwest().longitude, bias.getNortheast().latitude, bias.getNortheast().longitude);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Address address : addresses) {
                Place place = place(address);
                found.put(place.getId(), place);
                predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress()));
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Only ids from this client's earlier searches resolve, whatever fields are asked; the SDK
     * accepts any place id.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = found.get(request.getPlaceId());
        if (place == null) return Tasks.forException(new IllegalArgumentException("Unknown place " + request.getPlaceId()));
        return Tasks.forResult(new FetchPlaceResponse(place));
    }

    private static Place place(Address address) {
        String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
        List<Place.Type> types = new ArrayList<>();
        types.add(address.getThoroughfare() != null ? Place.Type.STREET_ADDRESS : Place.Type.LOCALITY);
        return Place.builder()
                .setId(address.getLatitude() + "," + address.getLongitude())
                .setName(name)
                .setAddress(address.getAddressLine(0))
                .setLatLng(new LatLng(address.getLatitude(), address.getLongitude()))
                .setTypes(types)
                .build();
    }
}
