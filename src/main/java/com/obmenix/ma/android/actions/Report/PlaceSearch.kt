package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction

/**
 * Searches for places matching the query within the given bounds
 */
data class PlaceSearch(
        internal val query: String,
        val bounds : Geo.Bounds
) : InteractorAction()
