/*
 * Adds LatLng helpers that measure closeness by spherical distance, with a default tolerance of 10
 * metres. It also converts to Location, detects and replaces the (0, 0) point, and formats
 * coordinates. GoogleMap camera checks reuse the same closeness test, optionally with zoom.
 */
@file:JvmName("LocationUtilsKt")

package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.obmenix.base.location.Geo
import kotlin.math.abs

fun LatLng.isVeryCloseTo(other: LatLng, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()) =
    SphericalUtil.computeDistanceBetween(this, other) < epsilon

/**
 * Both corners must be within epsilon for the bounds to match.
 */
fun LatLngBounds.isVeryCloseTo(other: LatLngBounds, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()) =
    southwest.isVeryCloseTo(other.southwest, epsilon) && northeast.isVeryCloseTo(other.northeast, epsilon)

val LatLng.toLocation: Location
    get() {
        // Only latitude and longitude are set; accuracy, time and the other fields keep their
        // defaults.
        val loc = Location("LatLng")
        loc.latitude = latitude
        loc.longitude = longitude
        return loc
    }

fun LatLng.isNullIsland(): Boolean {
    // Exact equality, so (0.000001, 0.0) is not treated as this point.
    return (latitude == 0.0) && (longitude == 0.0)
}

fun LatLng.replaceNullIsland(replacement: LatLng): LatLng {
    return if (this.isNullIsland()) replacement else this
}

val LatLng.toFriendlyString: String
    get() = String.format("(%3.5f, %3.5f)", latitude, longitude)

fun Geo.Point.getLatLng(): LatLng =
    LatLng(lat, lng)

fun GoogleMap.cameraAt(latLng: LatLng, zoom: Float): Boolean {
    // The zoom levels must differ by less than 0.1, so 14.05 against 14.0 counts as at.
    return cameraPosition.target.isVeryCloseTo(latLng) &&
        abs(cameraPosition.zoom - zoom) < LocationUtils.ZoomEpsilonMeters
}

fun GoogleMap.cameraAt(latLng: LatLng): Boolean {
    return cameraPosition.target.isVeryCloseTo(latLng)
}
