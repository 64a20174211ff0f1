// Stand-in for the Places SDK (needs Google Play services and a Places key): search and details from android.location.Geocoder.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {
    public enum Field { ADDRESS, ID, LAT_LNG, NAME, TYPES, VIEWPORT }

    public enum Type { ESTABLISHMENT, GEOCODE, LOCALITY, POLITICAL, PREMISE, ROUTE, STREET_ADDRESS, SUBPREMISE }

    private String id;
    private String name;
    private String address;
    private LatLng latLng;
    private LatLngBounds viewport;
    private List<Type> types;
    private List<String> attributions;

    private Place() {}

    public static Builder builder() {
        return new Builder();
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public LatLng getLatLng() { return latLng; }
    public LatLngBounds getViewport() { return viewport; }
    public List<Type> getTypes() { return types; }
    public List<String> getAttributions() { return attributions; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(viewport, flags);
        List<String> typeNames = new ArrayList<>();
        if (types != null) for (Type type : types) typeNames.add(type.name());
        dest.writeStringList(typeNames);
        dest.writeStringList(attributions);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override public Place createFromParcel(Parcel in) {
            Builder builder = builder().setId(in.readString()).setName(in.readString()).setAddress(in.readString())
                    .setLatLng(in.readParcelable(LatLng.class.getClassLoader()))
                    .setViewport(in.readParcelable(LatLngBounds.class.getClassLoader()));
            List<Type> types = new ArrayList<>();
            for (String type : in.createStringArrayList()) types.add(Type.valueOf(type));
            return builder.setTypes(types).setAttributions(in.createStringArrayList()).build();
        }
        @Override public Place[] newArray(int size) { return new Place[size]; }
    };

    public static final class Builder {
        private final Place place = new Place();

        public Builder setId(String id) { place.id = id; return this; }
        public Builder setName(String name) { place.name = name; return this; }
        public Builder setAddress(String address) { place.address = address; return this; }
        public Builder setLatLng(LatLng latLng) { place.latLng = latLng; return this; }
        public Builder setViewport(LatLngBounds viewport) { place.viewport = viewport; return this; }
        public Builder setTypes(List<Type> types) { place.types = types; return this; }
        public Builder setAttributions(List<String> attributions) { place.attributions = attributions; return this; }
        public Place build() { return place; }
    }
}
