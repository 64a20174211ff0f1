/*
 * Interactor action carrying a camera center and the bounds it shows.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.util.isVeryCloseTo
import com.obmenix.ma.android.actions.InteractorAction

data class CameraUpdate(
    val latlng: LatLng,
    val bounds: LatLngBounds,
) : InteractorAction() {
    /**
     * Counts the update as a zoom when isVeryCloseTo holds between this center and previousLatlng.
     */
    fun isZoom(previousLatlng: LatLng): Boolean {
        return latlng.isVeryCloseTo(previousLatlng)
    }
}
