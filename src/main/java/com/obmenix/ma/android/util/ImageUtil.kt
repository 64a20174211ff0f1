/*
 * Reads the GPS position stored in an image's EXIF tags.
 */
package com.obmenix.ma.android.util

import android.media.ExifInterface

import com.obmenix.base.location.Geo

import java.io.IOException

object ImageUtil {

    /**
     * The image's EXIF position; (0, 0) when the file has none or cannot be read.
     */
    @JvmStatic
    fun extractLatLongFromImage(path: String): Geo.Point {
        // getLatLong fills this array as latitude then longitude, and returns false when the tags
        // are absent.
        val latLong = FloatArray(2)
        try {
            if (ExifInterface(path).getLatLong(latLong)) {
                return Geo.Point(latLong[0].toDouble(), latLong[1].toDouble())
            }
        } catch (e: IOException) {
            // unreadable file
        }
        return Geo.Point(0.0, 0.0)
    }
}
