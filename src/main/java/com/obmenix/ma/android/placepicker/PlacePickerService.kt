/*
 * Splits place picking into two calls around an activity result: getIntent builds the intent to
 * start, and may throw PlacePickerException, and getPlaceFromResult turns the returned intent into
 * a Place.
 */
package com.obmenix.ma.android.placepicker

import android.content.Intent

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Place

/**
 * Builds the intent of a place search screen and reads the chosen place from its result.
 */
interface PlacePickerService {
    @Throws(PlacePickerException::class)
    fun getIntent(startingLocation: LatLng): Intent

    fun getPlaceFromResult(result: Intent, defaultAddress: String): Place
}
