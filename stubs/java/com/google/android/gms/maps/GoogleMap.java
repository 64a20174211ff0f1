// Stand-in for the Maps SDK (needs Google Play services on a device): keeps markers and camera and calls its
// listeners as the SDK does; the perform* methods do what a user's touch on the map does.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private View view;
    private CameraPosition camera;
    private int mapType;
    private int markerCount;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        CameraPosition start = options == null ? null : options.getCamera();
        this.camera = start != null ? start : CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
        this.mapType = options == null ? MAP_TYPE_NORMAL : options.getMapType();
        if (options != null && !options.getScrollGesturesEnabled()) uiSettings.setAllGesturesEnabled(false);
    }

    void setView(View view) { this.view = view; }

    public final CameraPosition getCameraPosition() { return camera; }

    public final Projection getProjection() {
        return new Projection(camera, width() - paddingLeft - paddingRight, height() - paddingTop - paddingBottom);
    }

    public final UiSettings getUiSettings() { return uiSettings; }

    public final int getMapType() { return mapType; }

    public final void setMapType(int mapType) { this.mapType = mapType; }

    public final void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + markerCount++, options);
        markers.add(marker);
        return marker;
    }

    public final List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }

    public final void clear() {
        for (Marker marker : new ArrayList<>(markers)) marker.remove();
    }

    public final void removeMarker(Marker marker) { markers.remove(marker); }

    public final void showInfoWindow(Marker marker) {
        for (Marker other : markers) other.setInfoWindowShown(false);
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
        marker.setInfoWindowShown(true);
    }

    public final void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    /** A user's drag or pinch that ends at the given camera. */
    public final void performGesture(CameraUpdate update) {
        if (uiSettings.isScrollGesturesEnabled()) move(update, OnCameraMoveStartedListener.REASON_GESTURE, null);
    }

    /** A user's tap on a marker: the listener may consume it, else the SDK opens its window and centres it. */
    public final void performMarkerClick(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
            move(CameraUpdateFactory.newLatLng(marker.getPosition()), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
        }
    }

    /** A user's tap on the open info window of a marker. */
    public final void performInfoWindowClick(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** A user's tap on the map away from any marker. */
    public final void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        CameraPosition target = update.move.apply(camera, width(), height());
        handler.post(() -> {
            camera = target;
            if (callback != null) callback.onFinish();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public final void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListener = listener; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
