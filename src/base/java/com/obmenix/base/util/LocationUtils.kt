/*
 * Converts between Location and LatLng, tests whether two points lie within a metre tolerance, and
 * builds square bounds around a point as LatLngBounds or as Places RectangularBounds. The LatLng
 * overload of buildRectangularBounds feeds buildBounds into the LatLngBounds overload.
 */
package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

object LocationUtils {

    const val PlaceEpsilonMeters = 10
    const val ZoomEpsilonMeters = 0.1f

    private const val RADIUS = 8000 // 8Km around a location

    fun latLng(location: Location?) = location?.let { LatLng(it.latitude, it.longitude) }

    fun location(latlng: LatLng) = latlng.toLocation

    fun within(latLng1: LatLng, latLng2: LatLng, epsilonInMeters: Double) =
        latLng1.isVeryCloseTo(latLng2, epsilonInMeters.toFloat())

    @JvmOverloads
    fun buildBounds(location: LatLng?, radius: Int = RADIUS): LatLngBounds? {
        return location?.let {
            val latLngBounds = LatLngBounds.Builder()
            // Going sqrt(2)*radius along the diagonals at 225 and 45 degrees puts the corners
            // radius metres south and west, then north and east. With the default 8000, the box is
            // about 16 km on each side.
            val p1 = SphericalUtil.computeOffset(it, sqrt(2.0) * radius, 225.0)
            val p2 = SphericalUtil.computeOffset(it, sqrt(2.0) * radius, 45.0)
            latLngBounds.include(p1).include(p2)
            latLngBounds.build()
        }
    }

    fun buildRectangularBounds(bounds: LatLngBounds?): RectangularBounds {
        return RectangularBounds.newInstance(bounds!!)
    }

    /**
     * The location is non-null here, so buildBounds returns real bounds.
     */
    fun buildRectangularBounds(location: LatLng): RectangularBounds =
        buildRectangularBounds(buildBounds(location))
}
