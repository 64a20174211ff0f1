/*
 * Turns an issue status into a colour int through StatusMap's colour resource, and into a map pin
 * by reusing that colour's hue.
 */
package com.obmenix.base.objects

import android.app.Application
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class StatusColor(private val application: Application, private val statusMap: StatusMap) {

    fun getStatusColor(status: String?): Int = ContextCompat.getColor(application, statusMap.colorRes(status))

    /**
     * A map pin in the status's colour.
     */
    fun getPinByStatus(status: String?): BitmapDescriptor {
        val hsv = FloatArray(3)
        Color.colorToHSV(getStatusColor(status), hsv)
        // defaultMarker takes only a hue, so the colour's saturation and brightness are lost; a
        // colour with no hue, such as grey, gives hue 0.
        return BitmapDescriptorFactory.defaultMarker(hsv[0])
    }
}
