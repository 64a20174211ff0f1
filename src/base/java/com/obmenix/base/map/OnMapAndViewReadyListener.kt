/*
 * Creating the listener starts the map request at once. onMapReady stores the map. If the
 * fragment's view is missing or already laid out, it calls back straight away. Otherwise it waits
 * for the next global layout, removes itself and then calls back with the stored map.
 */
package com.obmenix.base.map

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

/**
 * Calls back once both the map is ready and the map's view has been laid out, so the callback can
 * move the camera to bounds that depend on the view's size.
 */
class OnMapAndViewReadyListener(
    private val mapFragment: SupportMapFragment,
    private val callback: Callback
) : OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    interface Callback {
        fun onMapReady(googleMap: GoogleMap?)
    }

    /**
     * Set in onMapReady before any layout wait is registered, so onGlobalLayout always finds it.
     */
    private var map: GoogleMap? = null
    private var mapView: View? = null

    init {
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val view = mapFragment.view
        if (view == null || ViewCompat.isLaidOut(view)) {
            callback.onMapReady(googleMap)
        } else {
            mapView = view
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        unregister()
        callback.onMapReady(map)
    }

    fun unregister() {
        // With no wait pending, or on a second call, this does nothing, because mapView is null.
        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        mapView = null
    }
}
