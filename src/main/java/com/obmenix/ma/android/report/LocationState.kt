/*
 * Holds an immutable snapshot of the location screen's map and address state, changed only by
 * making copies.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.location.Geo
import com.obmenix.base.location.PlaceSuggestion

/**
 * the current state of [Location]
 */
data class LocationState(
    val location: Geo.Point? = null,
    val zoom: Float = 13f,
    val isMoving: Boolean = false,
    val address: String = "",
    val addressSearchPending: Boolean = false,
    val addressCandidate: List<PlaceSuggestion> = emptyList(),
    val reportAddress: String = "",
    val stepState: StepState = StepState(),
    val mapType: MapStyle = MapStyle.Default,
    val attribution: String? = null,
    val pendingTransactionId: Int = 0,
    val version: Int = 0) {

  enum class MapStyle {
    Default,
    Satellite,
  }

  /**
   * Copies the state with version raised by one, so a copy otherwise equal still compares unequal;
   * version 3 gives 4.
   */
  val refresh: LocationState
    get() = copy(version = version + 1)

  val isStable: Boolean
    get() = !isMoving

  /**
   * True only when a point now exists and the previous one was null.
   */
  fun isFirstLocation(previousLocation: Geo.Point?): Boolean {
    return location != null && previousLocation == null
  }
}
