/*
 * Presenter action carrying a new location and its bounds, which may be null.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.PresenterAction

data class LocationUpdated(
    val latlng: LatLng,
    val latLngBounds: LatLngBounds?,
) : PresenterAction()
