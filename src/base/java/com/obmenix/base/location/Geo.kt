/*
 * Converts between the app's own lat/lng value types and the Google Maps and Places model classes,
 * and holds preset zoom levels.
 */
package com.obmenix.base.location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import kotlin.jvm.JvmStatic

object Geo {
    const val ZOOM_UNKNOWN = 3f
    const val ZOOM = 13f
    const val ZOOM_ADDRESS = 18f

    /**
     * Constructor order is y then x, which is latitude then longitude, matching LatLng's order.
     */
    data class Point(val y: Double, val x: Double) {
        val lat
            get() = y
        val lng
            get() = x

        override fun toString() = toString(4)
        /**
         * Builds a format such as "%.4f", so precision 4 on Point(1.5, 2.0) gives "(1.5000,
         * 2.0000)".
         */
        fun toString(precision: Int): String {
            val fmt = "%." + precision + "f"
            return "(${fmt.format(y)}, ${fmt.format(x)})"
        }
    }

    /**
     * sw holds the south and west edges and ne holds the north and east edges, as the getters
     * below read them.
     */
    data class Bounds(val sw: Point, val ne: Point) {
        val north
            get() = ne.y
        val south
            get() = sw.y
        val east
            get() = ne.x
        val west
            get() = sw.x

        override fun toString(): String {
            return "Bounds(sw=$sw, ne=$ne)"
        }
    }

    fun latLng(point: Point): LatLng =
        LatLng(point.lat, point.lng)

    /**
     * Feeds the corners to Places' RectangularBounds in south-west, north-east order.
     */
    fun rectangularBounds(bounds: Bounds): RectangularBounds =
            RectangularBounds.newInstance(latLng(bounds.sw), latLng(bounds.ne))

    @JvmStatic
    fun point(latLng: LatLng): Point =
            Geo.Point(latLng.latitude, latLng.longitude)

    fun bounds(latLngBounds: LatLngBounds): Bounds =
            Geo.Bounds(point(latLngBounds.southwest), point(latLngBounds.northeast))
}
