/*
 * Carries an optional name and a map coordinate as a UI action.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.obmenix.ma.android.actions.UIAction

data class SetTitle(val name: String?, val latLng: LatLng) : UIAction()
