/*
 * Pairs a search query with its place suggestions; the defaults give an empty result.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.PlaceSuggestion

data class PlaceSearchResult(val query: String = "", val places: List<PlaceSuggestion> = emptyList()) : PresenterAction()
