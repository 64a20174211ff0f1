/*
 * Interactor action describing a map camera move as a Geo.Point and a zoom, with conversion to and
 * from LatLng through Geo.
 */
package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

/**
 * Unless one is passed, transactionId is drawn from 1 to Int.MAX_VALUE minus one, so two moves to
 * the same spot almost always compare unequal.
 */
data class CameraChange(val location: Geo.Point, val zoom: Float, val transactionId: Int = Random.nextInt(1,Int.MAX_VALUE)) :
    InteractorAction() {


    val latLng: LatLng get() = Geo.latLng(location)

    constructor(latLng: LatLng, zoom: Float) : this(Geo.point(latLng), zoom)
}
