// Stand-in for the Maps SDK (needs Google Play services on a device): how a map starts.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions implements Parcelable {
    private CameraPosition camera;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean liteMode;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean mapToolbarEnabled;

    public GoogleMapOptions camera(CameraPosition camera) { this.camera = camera; return this; }
    public GoogleMapOptions mapType(int mapType) { this.mapType = mapType; return this; }
    public GoogleMapOptions liteMode(boolean enabled) { this.liteMode = enabled; return this; }
    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) { this.scrollGesturesEnabled = enabled; return this; }
    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) { this.zoomGesturesEnabled = enabled; return this; }
    public GoogleMapOptions zoomControlsEnabled(boolean enabled) { this.zoomControlsEnabled = enabled; return this; }
    public GoogleMapOptions mapToolbarEnabled(boolean enabled) { this.mapToolbarEnabled = enabled; return this; }

    public CameraPosition getCamera() { return camera; }
    public int getMapType() { return mapType; }
    public Boolean getScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public Boolean getZoomGesturesEnabled() { return zoomGesturesEnabled; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(camera, flags);
        dest.writeInt(mapType);
        dest.writeBooleanArray(new boolean[] {liteMode, scrollGesturesEnabled, zoomGesturesEnabled, zoomControlsEnabled, mapToolbarEnabled});
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override public GoogleMapOptions createFromParcel(Parcel in) {
            GoogleMapOptions options = new GoogleMapOptions().camera(in.readParcelable(CameraPosition.class.getClassLoader()))
                    .mapType(in.readInt());
            boolean[] flags = new boolean[5];
            in.readBooleanArray(flags);
            return options.liteMode(flags[0]).scrollGesturesEnabled(flags[1]).zoomGesturesEnabled(flags[2])
                    .zoomControlsEnabled(flags[3]).mapToolbarEnabled(flags[4]);
        }
        @Override public GoogleMapOptions[] newArray(int size) { return new GoogleMapOptions[size]; }
    };
}
