/*
 * Holds one row of ServiceRequestTypeAdapter. viewType picks the layout, and only category rows
 * carry a requestType.
 */
package com.obmenix.ma.android.adapters

import com.obmenix.base.objects.ServiceRequestType

/**
 * A row of a list of several row types: an organization's header, or one of its categories.
 */
data class TypedAdapterItem(val viewType: Int, val title: String, val requestType: ServiceRequestType? = null) {

    companion object {
        const val HEADER = 0
        const val REQUEST_TYPE = 1
    }
}
