// Stand-in for the Maps SDK (needs Google Play services on a device): a pin on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return options.getPosition(); }
    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }
    public BitmapDescriptor getIcon() { return options.getIcon(); }

    public void showInfoWindow() {
        if (!removed) map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void setInfoWindowShown(boolean shown) { infoWindowShown = shown; }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        map.removeMarker(this);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Marker && id.equals(((Marker) o).id);
    }

    @Override public int hashCode() { return id.hashCode(); }
}
