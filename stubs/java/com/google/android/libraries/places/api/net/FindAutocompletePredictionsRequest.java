// Stand-in for the Places SDK (needs Google Play services and a Places key): search and details from android.location.Geocoder.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {
    private String query;
    private RectangularBounds locationBias;
    private TypeFilter typeFilter;
    private AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest() {}

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() { return query; }
    public RectangularBounds getLocationBias() { return locationBias; }
    public TypeFilter getTypeFilter() { return typeFilter; }
    public AutocompleteSessionToken getSessionToken() { return sessionToken; }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        public Builder setQuery(String query) { request.query = query; return this; }
        public Builder setLocationBias(RectangularBounds bounds) { request.locationBias = bounds; return this; }
        public Builder setTypeFilter(TypeFilter filter) { request.typeFilter = filter; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { request.sessionToken = token; return this; }
        /**
         * Every build call returns the one request these setters fill, so later setter calls alter
         * it; the SDK's builder makes a fresh value.
         */
        public FindAutocompletePredictionsRequest build() { return request; }
    }
}
