/*
 * Declares the reactive lookups used for places: the address of a point, the device location, text
 * search within a box, place suggestions and place details. Each returns one Rx result.
 */
package com.obmenix.base.location

import android.location.Location
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

interface GeocoderRepository {
    fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult>

    /**
     * The scheduler runs the timeout of the live location request.
     */
    fun locationMaybe(scheduler: Scheduler = Schedulers.computation()): Maybe<Location>

    /**
     * The search is limited to the box with these south-west and north-east corners.
     */
    fun geocode(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult>

    fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult>

    fun placeDetails(id: String): Single<PlaceResult>
}
