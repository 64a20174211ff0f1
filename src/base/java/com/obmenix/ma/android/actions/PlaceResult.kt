/*
 * Presenter action with a place's id, coordinates, address and optional attribution; zoom defaults
 * to 13.
 */
package com.obmenix.ma.android.actions

import com.google.android.gms.maps.model.LatLng

data class PlaceResult(val id: String, val latLng: LatLng, val zoom: Float = 13f, val address: String, val attribution: String?) : PresenterAction()
