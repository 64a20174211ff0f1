/*
 * Swaps a SupportMapFragment into a child container and keeps one listener, which waits for both
 * the map and its layout. Starting a new map drops the old listener's layout wait.
 */
package com.obmenix.base.map

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import javax.inject.Inject

/**
 * Puts a map fragment into a container of the given fragment and reports the ready map.
 */
class MapHelper @Inject constructor() {

    private var listener: OnMapAndViewReadyListener? = null

    /**
     * The map fragment is added with an asynchronous commit, so this may be called while the
     * host's view is still being created.
     */
    fun initMap(fragment: Fragment, callback: OnMapAndViewReadyListener.Callback, @IdRes containerId: Int, options: GoogleMapOptions) {
        val mapFragment = SupportMapFragment.newInstance(options)
        fragment.childFragmentManager.beginTransaction()
            .replace(containerId, mapFragment)
            .commit()
        // This removes only the earlier listener's pending layout wait, if any, before the new
        // listener replaces it.
        listener?.unregister()
        listener = OnMapAndViewReadyListener(mapFragment, callback)
    }

    fun unregisterListeners() {
        listener?.unregister()
    }
}
