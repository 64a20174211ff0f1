/*
 * Interactor action carrying a replacement issue list with its location, optional bounds and last
 * page.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.TransactionEnd

data class ReplaceIssueList(
    val list: List<Issue> = emptyList(),
    val lastpage: Int?,
    val latlng: LatLng,
    val bounds: LatLngBounds? = null,
    override val transactionId: Int,
) : InteractorAction(),
    TransactionEnd
