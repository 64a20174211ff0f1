/*
 * Builds map options: a normal map with the toolbar and zoom buttons off, with or without a
 * starting camera.
 */
package com.obmenix.base.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Starting options for the app's maps; callers adjust gestures and controls on the result.
 */
object MapOptionsFactory {

    /**
     * Returns a new GoogleMapOptions on each call, so one caller's changes don't reach other maps.
     */
    @JvmStatic
    fun getStandardOptions(): GoogleMapOptions =
        GoogleMapOptions()
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .mapToolbarEnabled(false)
            .zoomControlsEnabled(false)

    // Standard options with the camera where the map was before.
    @JvmStatic
    fun getPreviousOptions(latLng: LatLng, zoom: Float): GoogleMapOptions =
        getStandardOptions().camera(CameraPosition.fromLatLngZoom(latLng, zoom))
}
