/*
 * Builds an overlay intent for the Places Autocomplete screen that is biased toward an area around
 * a starting location and limited to geocoding results. The caller launches that intent from the
 * injected Activity, then passes the returned data to getPlaceFromResult. That method converts the
 * SDK place into the app's own Place type.
 */
package com.obmenix.ma.android.placepicker

import android.app.Activity
import android.content.Intent

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.obmenix.base.util.LocationUtils

import javax.inject.Inject

class GooglePlacePickerService @Inject constructor(internal var activity: Activity) : PlacePickerService {


    @Throws(PlacePickerException::class)
    override fun getIntent(startingLocation: LatLng): Intent {
        // Set the fields to specify which types of place data to return.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)

        // Builds bounds around the start using MAP_VIEW_RADIUS and then turns them into
        // rectangular bounds. A location bias prefers results in that area but does not exclude
        // others.
        val bounds = LocationUtils.buildBounds(startingLocation, MAP_VIEW_RADIUS)

        intent.setLocationBias(LocationUtils.buildRectangularBounds(bounds))
                .setTypeFilter(TypeFilter.GEOCODE)

        return intent.build(activity)

    }

    override fun getPlaceFromResult(result: Intent, defaultAddress: String): com.obmenix.base.location.Place {
        // Expects the data intent returned by the autocomplete screen.
        val place = Autocomplete.getPlaceFromIntent(result)
        // The defaultAddress is handed on unchanged for the conversion to use.
        return com.obmenix.base.location.Place.fromGooglePlace(place, defaultAddress)
    }

    companion object {

        private const val MAP_VIEW_RADIUS = 250
    }
}
