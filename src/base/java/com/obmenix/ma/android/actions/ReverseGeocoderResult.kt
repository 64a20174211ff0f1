/*
 * Pairs a queried point with its Address list; both getters read only the first address.
 */
package com.obmenix.ma.android.actions

import android.location.Address
import com.obmenix.base.location.Geo
import com.obmenix.base.location.SimpleLocation

data class ReverseGeocoderResult(
        val query: Geo.Point,
        val result: List<Address> = emptyList()
) : PresenterAction() {
    /**
     * Null when the list is empty or SimpleLocation.fromAddress throws NumberFormatException.
     */
    val addressShort: String?
        get() = try {
            SimpleLocation.fromAddress(result[0]).mediumName
        } catch (e: NumberFormatException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    /**
     * Falls back to an empty string in the same two cases.
     */
    val address: String
        get() = try {
            SimpleLocation.fromAddress(result[0]).address
        } catch (e: NumberFormatException) {
            ""
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
}
