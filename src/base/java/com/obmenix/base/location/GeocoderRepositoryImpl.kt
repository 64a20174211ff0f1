/*
 * Wraps Android geocoding and Google Places lookups as RxJava sources for addresses, current
 * location and place autocomplete. Geocoding goes through RxLocation with at most five results.
 * Place calls wrap Places task listeners in Single.create and subscribe on the io scheduler.
 * placeSuggestions and placeDetails share one session token held in mutable fields, which a
 * synchronized accessor renews once it is older than two minutes.
 */
package com.obmenix.base.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.patloew.rxlocation.RxLocation
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.LocationUtils
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeocoderRepositoryImpl
@Inject
constructor(
    val context: Context,
    internal val placesClient: PlacesClient,
    private val rxLocation: RxLocation,
    val placeProvider: PlaceProvider) : GeocoderRepository {

    private var token: AutocompleteSessionToken? = null
    private var tokenStart = 0L
    // Requests a single high-accuracy fix, with updates spaced 5000 ms apart.
    private val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(LOCATION_UPDATE_INTERVAL).setNumUpdates(
                    NUMBER_LOCATION_UPDATES)

    /**
     * Make a reverse geocode request for [Geo.Point]
     *
     */
    override fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult> {
        // Asks for at most five addresses near the point and pairs them with the queried point.
        return rxLocation.geocoding().fromLocation(query.lat, query.lng, 5)
                .map { ReverseGeocoderResult(query, it) }
    }

    override fun locationMaybe(scheduler: Scheduler): Maybe<Location> {
        // Built when locationMaybe is called, not on subscription, from the provider's starting
        // location.
        val lastKnownLocation = Maybe.just(LocationUtils.location(placeProvider.startingLocation))

        // start a real time update that switches to  the last know location if it times out
        val realTimeLocation = (rxLocation.location().updates(locationRequest).timeout(7000, TimeUnit.MILLISECONDS,
                scheduler).firstElement().onErrorResumeNext(Function<Throwable, MaybeSource<out Location>> { lastKnownLocation }))

        // concat subscribes to the fallback only if the live source completes empty, and
        // firstElement keeps one value. Example: with no fix within 7000 ms, the timeout error is
        // turned into the starting location.
        return Maybe.concat(realTimeLocation, lastKnownLocation).firstElement()
    }

    /**
     *
     * Geocode a query returns a list of address locations
     */
    override fun geocode(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult> {
        return rxLocation.geocoding().fromLocationName(query, 5, swCorner.lat, swCorner.lng,
                neCorner.lat, neCorner.lng).map { GeocoderSearchResult(query, it) }
    }

    // Synchronized because placeSuggestions calls this on the caller's thread while placeDetails
    // calls it on an io thread, and both share the token fields.
    @Synchronized
    internal fun currentSessionToken(): AutocompleteSessionToken {
        if (isTokenExpired()) {
            token = AutocompleteSessionToken.newInstance()
            tokenStart = System.currentTimeMillis()
        }
        // The cast holds because the branch above assigns a token whenever it is null.
        return token as AutocompleteSessionToken
    }

    private fun isTokenExpired(): Boolean {
        // Example: a token created at 10000 ms is still reused at 130000 ms (difference 120000,
        // not greater) and replaced at 130001 ms.
        return (token == null || System.currentTimeMillis() - tokenStart > TWO_MINUTES_IN_MILLIS)
    }

    override fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult> {
        val circularBounds = Geo.rectangularBounds(bounds)
        // The token is read when this method is called, not on subscription, so a Single
        // subscribed later keeps the token that was current when it was built.
        val request = FindAutocompletePredictionsRequest.builder()
                .setLocationBias(circularBounds)
                .setTypeFilter(TypeFilter.GEOCODE)
                .setSessionToken(currentSessionToken())
                .setQuery(query)
                .build()

        return Single.create<PlaceSearchResult> { emitter ->
            placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
                val predictions = response.autocompletePredictions.map {
                    // Null is passed to the text getters, so no character style is applied before
                    // toString.
                    PlaceSuggestion(it.getFullText(null).toString(), it.getSecondaryText(null).toString(), it.placeId)
                }
                emitter.onSuccess(PlaceSearchResult(query, predictions))
            }.addOnFailureListener { emitter.tryOnError(it) }

        }.subscribeOn(Schedulers.io())
    }

    override fun placeDetails(id: String): Single<PlaceResult> {
        val fieldsList = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS, Place.Field.TYPES)

        return Single.create<PlaceResult> { emitter: SingleEmitter<PlaceResult> ->
            val request = FetchPlaceRequest.builder(id, fieldsList)
                    .setSessionToken(currentSessionToken())
                    .build()

            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                val place = response.place
                // Example: a place typed PREMISE keeps zoom 18, while a place with other types
                // only, or null types, gets 13.
                var zoomLevel = ZOOM_ACCURACY_THRESHOLD
                val matching = place.types?.intersect(listOf(Place.Type.STREET_ADDRESS, Place.Type.PREMISE,
                        Place.Type.SUBPREMISE))
                if (matching.isNullOrEmpty()) { // zoom out past address threshold
                    zoomLevel -= 5
                }
                // A missing address becomes an empty string, and attributions are joined with
                // commas or stay null.
                emitter.onSuccess(PlaceResult(id, place.latLng!!, zoomLevel, place.address ?: "",
                        place.attributions?.joinToString(", ")))
            }.addOnFailureListener {
                emitter.tryOnError(it)
            }
        }.subscribeOn(Schedulers.io())
    }


    companion object {
        private const val TAG = "GeocoderRepositoryImpl"

        // zoom level used for address-level places
        const val ZOOM_ACCURACY_THRESHOLD = 18F

        // sessions reset after 2 minutes
        private const val TWO_MINUTES_IN_MILLIS = 120000L

        const val LOCATION_UPDATE_INTERVAL = 5000L

        const val NUMBER_LOCATION_UPDATES = 1
    }
}
