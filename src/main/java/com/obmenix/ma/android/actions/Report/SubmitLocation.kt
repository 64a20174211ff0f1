package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction

/**
 * The user entered a location for the report
 */
data class SubmitLocation(
        val location : Geo.Point,
        val source : LocationSource,
        val zoom : Float = 13f,
        val address : String = "",
        val attribution : String? = null,
        val transactionId : Int= 0,
        val clearLocation: Boolean = false
) : InteractorAction() {

    /**
     * Recomputed from location on every read.
     */
    val latLng: LatLng
        get() =  Geo.latLng(location)


    /**
     * Decides whether the transaction check applies.
     */
    enum class LocationSource {
        Map,
        Image,
        Gps,
        Place
    }

    /**
     * Map and Gps locations are only valid for their own transaction
     */
    fun isValidForTransaction(otherId : Int) : Boolean {
        // Image and Place locations pass for any transaction; Map and Gps only when ids match,
        // e.g. transactionId 3 fails for otherId 4.
        return (source != LocationSource.Map && source != LocationSource.Gps )
                || transactionId == otherId
    }

}
