/*
 * Presenter action pairing a query string with its found addresses.
 */
package com.obmenix.ma.android.actions

import android.location.Address

data class GeocoderSearchResult(val query: String, val result: List<Address> = emptyList()): PresenterAction()
